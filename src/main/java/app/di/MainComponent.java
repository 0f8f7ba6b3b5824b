package app.di;

import app.views.Acceptor;
import app.views.AttachmentDocsComponent;
import app.views.ChatBoxComponent;
import app.views.InputBoxComponent;
import app.views.LinkPreviewComponent;
import app.views.RowImageGroupComponent;
import app.views.TimelineHeaderComponent;
import di.AppComponent;

/**
 * Implements the view injectors (the types the views' injection casts to) over the app component alone.
 */
public final class MainComponent implements AttachmentDocsComponent, ChatBoxComponent, InputBoxComponent, LinkPreviewComponent, RowImageGroupComponent, TimelineHeaderComponent, Acceptor, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewComponent {

    public final AppComponent appComponent;

    public MainComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
