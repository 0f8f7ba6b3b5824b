/*
 * Feeds values into the view model according to kind. Kinds 0 and 1 take strings: a non-empty one
 * replaces senderIdFlow (kind 0) or wikiAppIdFlow (kind 1), then triggers refreshArticle with both
 * current ids. Any other kind takes a Resource, and when its data list is present, publishes that
 * list to refreshTrigger and marks loading finished.
 */
package app.wiki;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;

import app.api.Resource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class WikiSearchCollector implements FlowCollector {
    public final int kind;
    public final WikiArticleViewModel viewModel;

    public WikiSearchCollector(WikiArticleViewModel wikiArticleViewModel, int i) {
        this.kind = i;
        this.viewModel = wikiArticleViewModel;
    }

    /**
     * An empty string changes nothing and triggers no refresh. For kind 0 and "abc", senderIdFlow
     * becomes "abc" and refreshArticle gets "abc" plus the current wikiAppIdFlow value. Any kind
     * other than 0 takes the wikiAppIdFlow branch.
     */
    public final Unit onSearchQuery(String str) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        WikiArticleViewModel wikiArticleViewModel = this.viewModel;
        switch (i) {
            case 0:
                if (str.length() > 0) {
                    wikiArticleViewModel.senderIdFlow.setValue(str);
                    WikiArticleViewModel.refreshArticle(wikiArticleViewModel, str, (String) wikiArticleViewModel.wikiAppIdFlow.getValue());
                }
                return unit;
            default:
                if (str.length() > 0) {
                    wikiArticleViewModel.wikiAppIdFlow.setValue(str);
                    WikiArticleViewModel.refreshArticle(wikiArticleViewModel, (String) wikiArticleViewModel.senderIdFlow.getValue(), str);
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return onSearchQuery((String) obj);
            case 1:
                String str = (String) obj;
                return onSearchQuery(str);
            default:
                // A Resource whose data is null leaves refreshTrigger and isLoading untouched.
                List list = (List) ((Resource) obj).getData();
                if (list != null) {
                    WikiArticleViewModel wikiArticleViewModel = this.viewModel;
                    wikiArticleViewModel.refreshTrigger.setValue(list);
                    wikiArticleViewModel.isLoading.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
