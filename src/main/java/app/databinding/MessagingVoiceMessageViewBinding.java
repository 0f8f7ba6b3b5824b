/*
 * Binds the views of a voice-message bubble — seek bar, download, retry, pause and play buttons,
 * download progress and message text — by looking each one up under the root. Unlike the
 * data-binding classes, it finds the views itself: bind checks every required id and throws if one
 * is missing, and inflate inflates the layout and then delegates to bind. The root view is exposed
 * through ViewProvider.getView.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

/**
 * Final and built only through bind, so every field is non-null once an instance exists.
 */
public final class MessagingVoiceMessageViewBinding implements ViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar audioProgress;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton downloadFailedButton;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView messageData;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  public MessagingVoiceMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar audioProgress, @NonNull ImageButton downloadButton,
      @NonNull ImageButton downloadFailedButton, @NonNull ProgressBar downloadProgress,
      @NonNull TextView messageData, @NonNull ImageButton pauseButton,
      @NonNull ImageButton playButton) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.downloadButton = downloadButton;
    this.downloadFailedButton = downloadFailedButton;
    this.downloadProgress = downloadProgress;
    this.messageData = messageData;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public View getView() {
    // Returns the ConstraintLayout root that bind received as its argument.
    return rootView;
  }

  @NonNull
  public static MessagingVoiceMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can check the view tree first. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.messaging_voice_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingVoiceMessageViewBinding bind(@NonNull View rootView) {
    // Each step below sets id before the lookup, so when a view is missing, id names the one that
    // failed.
    int id;
    // A labelled block: any missing view breaks out to the throw at the end, and returning from
    // inside it is the only successful exit.
    missingId: {
      id = R.id.audioProgress;
      SeekBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      // buttonsWrapper is required to be present but is not kept; it only makes bind fail when the
      // wrapper is absent.
      id = R.id.buttonsWrapper;
      FrameLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here rather than the missing-id error.
      ConstraintLayout mboundView0 = (ConstraintLayout) rootView;

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadFailedButton;
      ImageButton downloadFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadFailedButton == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.messageData;
      TextView messageData = ViewBindings.findChildViewById(rootView, id);
      if (messageData == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new MessagingVoiceMessageViewBinding(mboundView0, audioProgress, downloadButton,
          downloadFailedButton, downloadProgress, messageData, pauseButton, playButton);
    }
    // getResourceName gives the package:type/entry form. For example, with no playButton the
    // message ends in id/playButton prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a checked exception, so callers do
    // not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
