package app.channel.ui;

/**
 * Holds a MessageListAdapter under the name viewModel.
 */
public final class ViewModelHolder {
   public final MessageListAdapter viewModel;

   public ViewModelHolder(MessageListAdapter viewModel) {
      this.viewModel = viewModel;
   }
}
