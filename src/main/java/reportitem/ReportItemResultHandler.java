/*
 * One callback class serving two report outcomes, chosen by the int given at construction. With 0
 * it warns when the item was already reported; with any other value it confirms and closes the
 * screen on success, or shows a generic error.
 */
package reportitem;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ReportItemResultHandler
        implements Function1 {

    /**
     * Picks the branch in invoke: 0 is the already-reported check, and every other value is the
     * submit result.
     */
    public final int activity;
    public final ReportItemActivity reportItemActivity;

    public ReportItemResultHandler(
            ReportItemActivity reportItemActivity,
            int i) {
        activity = i;
        this.reportItemActivity = reportItemActivity;
    }

    public final Object invoke(Object obj) {
        switch (activity) {
            case 0: {
                // Both branches expect a Boolean argument; anything else throws
                // ClassCastException.
                boolean reported = ((Boolean) obj).booleanValue();
                if (reported) {
                    com.bumptech.glide.UiHelpers.showToast(reportItemActivity, R.string.report_error_already_reported);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean reported = ((Boolean) obj).booleanValue();
                if (reported) {
                    com.bumptech.glide.UiHelpers.showToast(reportItemActivity, R.string.report_confirmation_title);
                    // The screen closes only after a successful report; after an error it stays
                    // open.
                    reportItemActivity.onBackPressed();
                } else {
                    com.bumptech.glide.UiHelpers.showToast(reportItemActivity, R.string.shared_error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
