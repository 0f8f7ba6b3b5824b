/*
 * Keeps an audio row's seek bar and media player in step while the user drags. Touching the bar
 * pauses a playing player and records that in holder.playing; release seeks to the bar's position
 * and, if playback had been running, hands the row to AudioControlClickListener of type 0. Bar
 * resets are posted to the row view instead of being done inside the callback.
 */
package app.channel.ui;

import android.widget.SeekBar;

import app.views.FileTransferMessageView;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final AudioAttachmentHolder holder;

   public AudioSeekListener(AudioAttachmentHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      AudioAttachmentHolder holder = this.holder;
      // When isUploadPending is false, every change posts a reset to 0, so the bar cannot be
      // moved.
      if (!AudioAttachmentHolder.isUploadPending(holder)) {
         ((FileTransferMessageView) holder.rowView).post(new SeekBarResetRunnable(bar, 0));
         return;
      }
      // Progress 0 while the player is idle also posts a reset, type 1, which sets the bar to 0 as
      // well.
      if (progress == 0 && !((FileTransferMessageView) holder.rowView).getMediaPlayer().isPlaying()) {
         ((FileTransferMessageView) holder.rowView).post(new SeekBarResetRunnable(bar, 1));
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      AudioAttachmentHolder holder = this.holder;
      if (((FileTransferMessageView) holder.rowView).getMediaPlayer().isPlaying()) {
         holder.playing = true;
         FileTransferMessageView view = (FileTransferMessageView) holder.rowView;
         view.getMediaPlayer().pause();
         view.post(new AudioProgressRunnable(holder, 0));
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      AudioAttachmentHolder holder = this.holder;
      if (AudioAttachmentHolder.isUploadPending(holder)) {
         ((FileTransferMessageView) holder.rowView).getMediaPlayer().seekTo(bar != null ? bar.getProgress() : 0);
      }
      if (holder.playing) {
         holder.playing = false;
         new AudioControlClickListener(holder, 0).onClick(holder.rowView);
      }
   }
}
