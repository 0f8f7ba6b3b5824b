/*
 * Callable that pushes Boolean.TRUE into the view model's attachmentSubject and returns Unit; both
 * branches do the same, so type does not change the outcome.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ChannelRefreshCallable implements Callable {
   public final int type;
   public final ChannelViewModel viewModel;

   public ChannelRefreshCallable(ChannelViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object call() {
      Unit unit = Unit.INSTANCE;
      int type = this.type;
      ChannelViewModel viewModel = this.viewModel;
      switch(type) {
      case 0:
         viewModel.attachmentSubject.onNext(Boolean.TRUE);
         return unit;
      default:
         viewModel.attachmentSubject.onNext(Boolean.TRUE);
         return unit;
      }
   }
}
