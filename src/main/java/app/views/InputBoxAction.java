/*
 * Callback bound to an input box that either toggles its send button or asks the box's media
 * listener to open a source. The mode fixed at construction picks the branch: 0 enables and 1
 * disables the send button, 2 calls openCamera, 3 openGallery, and any other value openFiles.
 */
package app.views;

import com.quaranix.messenger.android.views.InputBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputBoxAction implements Function0<Unit> {
    public final int mode;
    public final InputBox inputBox;

    public InputBoxAction(InputBox inputBox, int i) {
        this.mode = i;
        this.inputBox = inputBox;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        InputBox inputBox = this.inputBox;
        switch (this.mode) {
            case 0:
                inputBox.binding.sendButton.setEnabled(true);
                // In both send branches the background is reloaded from getSendBackground after
                // the enabled state changes.
                inputBox.binding.sendButton.setBackground(inputBox.getContext().getDrawable(ChatFragment.getSendBackground(inputBox)));
                return unit;
            case 1:
                inputBox.binding.sendButton.setEnabled(false);
                inputBox.binding.sendButton.setBackground(inputBox.getContext().getDrawable(ChatFragment.getSendBackground(inputBox)));
                return unit;
            case 2:
                {
                    MediaActionListener mediaActionListener = inputBox.getOnInputBoxListener();
                    // With no listener attached, the media actions do nothing.
                    if (mediaActionListener != null) {
                        mediaActionListener.openCamera();
                    }
                    return unit;
                }
            case 3:
                {
                    MediaActionListener mediaActionListener = inputBox.getOnInputBoxListener();
                    if (mediaActionListener != null) {
                        mediaActionListener.openGallery();
                    }
                    return unit;
                }
            default:
                {
                    // Mode 4 and every higher value open files.
                    MediaActionListener mediaActionListener = inputBox.getOnInputBoxListener();
                    if (mediaActionListener != null) {
                        mediaActionListener.openFiles();
                    }
                    return unit;
                }
        }
    }
}
