/*
 * A coroutine body that reads three podcast labels from string resources through the article view
 * model (listen, loading and pause) and posts them together as one PodcastUiModel on
 * socialStateLiveData. create ignores its scope argument and copies only the view model. invoke
 * runs the body at once and returns Unit, and the body never suspends.
 */
package app.news;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PodcastLabelsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleDetailsViewModel articleViewModel;

    public PodcastLabelsLambda(BlogArticleDetailsViewModel blogArticleDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.articleViewModel = blogArticleDetailsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PodcastLabelsLambda(this.articleViewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PodcastLabelsLambda podcastLabelsLambda = (PodcastLabelsLambda) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        podcastLabelsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        BlogArticleDetailsViewModel blogArticleDetailsViewModel = this.articleViewModel;
        // postValue delivers on the main thread, so this body can run on any dispatcher; if
        // several posts arrive before delivery, observers see only the last one.
        blogArticleDetailsViewModel.socialStateLiveData.postValue(new PodcastUiModel(blogArticleDetailsViewModel.getString(R.string.article_podcast_listen), this.articleViewModel.getString(R.string.article_podcast_loading), this.articleViewModel.getString(R.string.article_podcast_pause)));
        return Unit.INSTANCE;
    }
}
