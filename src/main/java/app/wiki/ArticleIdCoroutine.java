/*
 * Saves a total count for the article currently held in the view model's articleFlow, keyed by the
 * index captured at construction. The coroutine runs through without suspending. invoke makes a
 * fresh copy through create and runs it once.
 */
package app.wiki;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import app.api.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ArticleIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index given to saveTotalCount as its first argument. create copies it into each new
     * instance.
     */
    public final int $index$inlined;
    public final WikiArticleViewModel viewModel;

    public ArticleIdCoroutine(WikiArticleViewModel viewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$index$inlined = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticleIdCoroutine(this.viewModel, this.$index$inlined, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticleIdCoroutine articleIdCoroutine = (ArticleIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        articleIdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.viewModel.articleFlow.getValue();
        // If articleFlow holds no Resource yet, nothing is saved. If it holds one whose data is
        // null, saveTotalCount still runs, with a null id. For example, index 3 with article data
        // present passes 3 and that article's id, while index 3 with no data passes 3 and null.
        if (resource != null) {
            WikiCommentCountLoader access$getWikiAppRepository$p = this.viewModel.wikiAppRepository;
            WikiArticle wikiArticle = (WikiArticle) resource.getData();
            access$getWikiAppRepository$p.saveTotalCount(this.$index$inlined, wikiArticle != null ? wikiArticle.getId() : null);
        }
        return Unit.INSTANCE;
    }
}
