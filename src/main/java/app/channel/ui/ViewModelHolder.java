package app.channel.ui;

import android.view.View;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds a MessageListAdapter under the name viewModel.
 * It is the media rows' GIF preview tap (the adapter's showGifPreview).
 */
public final class ViewModelHolder implements Function2<Attachment, View, Unit> {
   public final MessageListAdapter viewModel;

   public ViewModelHolder(MessageListAdapter viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(Attachment attachment, View view) {
      viewModel.showGifPreview(attachment, view);
      return Unit.INSTANCE;
   }
}
