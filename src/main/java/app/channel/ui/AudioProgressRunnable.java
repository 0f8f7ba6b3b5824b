/*
 * Posted to an audio row's view so the row's controls change on the UI thread, with type choosing
 * the change: the paused state with the time left, the playing state, zeroing the progress, or a
 * reset to the stopped state with the full duration.
 */
package app.channel.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.views.FileTransferMessageView;
import app.views.ViewUtils;

public final class AudioProgressRunnable implements Runnable {
   public final int type;
   public final AudioAttachmentHolder holder;

   public AudioProgressRunnable(AudioAttachmentHolder holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final void run() {
      int type = this.type;
      AudioAttachmentHolder holder = this.holder;
      switch(type) {
      // Paused: progress takes the player's position in milliseconds and the text shows the time
      // left, so duration 90000 and position 30000 give formatDuration(60000).
      case 0:
         {
            ProgressBar audioProgress = ((FileTransferMessageView) holder.rowView).getAudioProgress();
            FileTransferMessageView view = (FileTransferMessageView) holder.rowView;
            audioProgress.setProgress(view.getMediaPlayer().getCurrentPosition());
            view.getMessageData()
                  .setText(ViewUtils.formatDuration(view.getMediaPlayer().getDuration()
                  - view.getMediaPlayer().getCurrentPosition()));
            view.getPauseButton().setVisibility(View.GONE);
            view.getPlayButton().setVisibility(View.VISIBLE);
            return;
         }
      // Playing: only the buttons swap, and the progress and text stay as they are.
      case 1:
         ((FileTransferMessageView) holder.rowView).getPlayButton().setVisibility(View.GONE);
         ((FileTransferMessageView) holder.rowView).getPauseButton().setVisibility(View.VISIBLE);
         return;
      case 2:
         ((FileTransferMessageView) holder.rowView).getAudioProgress().setProgress(0);
         return;
      // Any other type resets the row: full duration shown, play button back, pause hidden,
      // progress at 0.
      default:
         {
            TextView messageData = ((FileTransferMessageView) holder.rowView).getMessageData();
            FileTransferMessageView view = (FileTransferMessageView) holder.rowView;
            messageData.setText(ViewUtils.formatDuration(view.getMediaPlayer().getDuration()));
            view.getPlayButton().setVisibility(View.VISIBLE);
            view.getPauseButton().setVisibility(View.GONE);
            view.getAudioProgress().setProgress(0);
            return;
         }
      }
   }
}
