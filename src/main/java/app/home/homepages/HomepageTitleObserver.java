/*
 * Forwards each received string to the view model's landingPageSource through its m method. Id 0
 * and every other id take the same path, so the id does not change the outcome.
 */
package app.home.homepages;

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomepageTitleObserver implements Function1<String, Unit> {
    public final int id;
    public final HomepageViewModel viewModel;

    public HomepageTitleObserver(HomepageViewModel homepageViewModel, int id) {
        this.id = id;
        this.viewModel = homepageViewModel;
    }

    @Override
    public final Unit invoke(String str) {
        Unit unit = Unit.INSTANCE;
        int caseId = this.id;
        HomepageViewModel homepageViewModel = this.viewModel;
        switch (caseId) {
            case 0:
                homepageViewModel.landingPageSource.m(str);
                return unit;
            default:
                homepageViewModel.landingPageSource.m(str);
                return unit;
        }
    }
}
