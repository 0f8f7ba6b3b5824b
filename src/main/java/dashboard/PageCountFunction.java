/*
 * Acts as a callback for the dashboard fragment, with kind choosing what it does with the received
 * value. Kind 0 shows or hides the pull-to-refresh spinner and returns Unit. Any other kind turns
 * an Integer count into a localized plural string taken from the fragment's resource provider.
 */
package dashboard;

import com.quaranix.geiger.engage.android.R;

import app.databinding.DashboardBinding;
import util.AndroidResourceProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class PageCountFunction implements Function1 {
    // 0 toggles the refresh indicator, 1 formats the subscriber count, anything else the member count
    public final int kind;
    public final DashboardFragment fragment;

    public PageCountFunction(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        DashboardFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Boolean refreshing = (Boolean) obj;
                    // The first delegated property is passed so bindingDelegate can resolve the
                    // view binding for this fragment.
                    KProperty property = DashboardFragment.delegatedProperties[0];
                    ((DashboardBinding) fragment.bindingDelegate.getValue(fragment, property)).swipeRefresh.setRefreshing(refreshing);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object[] args = new Object[1];
                    // A null value throws NullPointerException when unboxed to int.
                    int count = (Integer) obj;
                    AndroidResourceProvider provider = fragment.getResourceProvider();
                    args[0] = count;
                    // count both picks the plural form and fills the placeholder. In a locale such
                    // as English, 1 selects the one form with 1 inserted, and 5 the other form
                    // with 5 inserted.
                    return provider.getQuantityString(R.plurals.page_subscribers_count, count, args);
                }
            default:
                {
                    Object[] args = new Object[1];
                    int count = (Integer) obj;
                    AndroidResourceProvider provider = fragment.getResourceProvider();
                    args[0] = count;
                    return provider.getQuantityString(R.plurals.community_members_count, count, args);
                }
        }
    }
}
