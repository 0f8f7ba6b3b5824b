/*
 * Callback that hands one Page to the implementer through onPage.
 */
package app.pages.model;

import com.quaranix.messenger.android.io.persistence.data.Page;

public interface PageCallback {
    void onPage(Page page);
}
