/*
 * Shares one paging configuration: 20 items per page, prefetch distance 0.
 */
package app.channel.ui;

import androidx.paging.PagingConfig;

public abstract class PagingDefaults {
    public static final PagingConfig DEFAULT_PAGING = new PagingConfig(20, 0);
}
