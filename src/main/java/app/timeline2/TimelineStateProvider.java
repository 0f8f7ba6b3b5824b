package app.timeline2;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier for one holder value: 0 gives the link handler, and any other value gives the
 * image loader.
 */
public final class TimelineStateProvider implements Function0 {
    public final int type;
    public final TimelineStoryViewHolder viewModel;

    /**
     * @param viewModel is the holder whose values are provided
     * @param type      selects which value {@link #invoke()} returns
     */
    public TimelineStateProvider(TimelineStoryViewHolder viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return viewModel.linkClickHandler;
            default:
                return viewModel.coilImageLoader;
        }
    }
}
