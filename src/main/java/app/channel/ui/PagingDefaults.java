package app.channel.ui;

import app.paging.PageConfig;

public abstract class PagingDefaults {
    /**
     * Shared paging setup; the 20 and 0 are passed straight to PageConfig.
     */
    public static final PageConfig DEFAULT_PAGING = new PageConfig(20, 0);
}
