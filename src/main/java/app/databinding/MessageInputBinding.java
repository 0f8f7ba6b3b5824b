/*
 * Concrete chat input binding with no binding expressions: it maps the input layout's views into
 * an array, passes them to the superclass and registers itself on the root view. The dirty flag
 * starts with every bit set. The constructor then calls invalidateAll, which sets the flag to 1
 * and asks for a rebind, and executeBindings only clears it. All flag access holds this object's
 * lock.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class MessageInputBinding extends ChatBoxViewBinding {

    /**
     * Gives each view id its array slot, 1 to 10; slot 0 is the root, which the private
     * constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.messageInputView, 1);
        VIEWS_WITH_IDS.put(R.id.sendButton, 2);
        VIEWS_WITH_IDS.put(R.id.cancelRecordingButton, 3);
        VIEWS_WITH_IDS.put(R.id.startRecordingButton, 4);
        VIEWS_WITH_IDS.put(R.id.sendRecordingButton, 5);
        VIEWS_WITH_IDS.put(R.id.lockButton, 6);
        VIEWS_WITH_IDS.put(R.id.buttonLayout, 7);
        VIEWS_WITH_IDS.put(R.id.recordingIndicator, 8);
        VIEWS_WITH_IDS.put(R.id.blinkingMicrophone, 9);
        VIEWS_WITH_IDS.put(R.id.recordingTimeCounter, 10);
    }

    public long dirtyFlags = -1L;

    public MessageInputBinding(View view) {
        // Eleven slots cover the root plus the ten ids in the table; no included layouts are
        // mapped.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, VIEWS_WITH_IDS));
    }

    private MessageInputBinding(View view, Object[] views) {
        // The array order differs from the superclass parameter order, so each slot is cast to the
        // type its parameter needs; for example, slot 9 goes first and slot 1 is the
        // EditTextWithCommitContent.
        super(null,
                view,
                (ImageButton) views[9],
                (ExpandableImageButtonLayout) views[7],
                (TextView) views[3],
                (ImageButton) views[6],
                (EditTextWithCommitContent) views[1],
                (LinearLayout) views[8],
                (Chronometer) views[10],
                (ImageButton) views[2],
                (ImageButton) views[5],
                (ImageButton) views[4]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        // Tagging the root with this binding lets the library return it for the same view instead
        // of building another.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
