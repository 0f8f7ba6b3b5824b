/*
 * Suspend lambda that hands a list of article items to the view model. create stores the list on a
 * new instance. invokeSuspend passes that list to articleItems.j and then passes false to
 * isLoading.j. invoke runs the body at once on the new copy.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BlogArticleListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the list arrives as Object and is cast back to List in invokeSuspend.
     */
    public Object items;
    public final BlogArticleDetailsViewModel viewModel;

    public BlogArticleListCoroutine(BlogArticleDetailsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object items, Continuation completion) {
        BlogArticleListCoroutine coroutine = new BlogArticleListCoroutine(viewModel, completion);
        // Each call gets its own instance, so two lists never share this field.
        coroutine.items = items;
        return coroutine;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        BlogArticleListCoroutine coroutine = (BlogArticleListCoroutine) create((List) items, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        BlogArticleDetailsViewModel viewModel = this.viewModel;
        // The list goes to articleItems before isLoading receives false; a null list is passed on
        // unchecked.
        viewModel.articleItems.j(items);
        viewModel.isLoading.j(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }
}
