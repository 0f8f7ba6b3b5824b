/*
 * Suspending function of one response argument that copies the response body into $response as its
 * podcast languages and returns that body. create makes a fresh instance bound to the same
 * $response and saves the argument in L$0. invoke casts the argument, calls create and runs the
 * body at once with Unit.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import java.util.List;

import app.worker.ResponseUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PodcastLanguagesFunction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final BlogItemDetailResponse $response;

    public PodcastLanguagesFunction(BlogItemDetailResponse blogItemDetailResponse, Continuation continuation) {
        super(2, continuation);
        this.$response = blogItemDetailResponse;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PodcastLanguagesFunction podcastLanguagesFunction = new PodcastLanguagesFunction(this.$response, continuation);
        podcastLanguagesFunction.L$0 = obj;
        return podcastLanguagesFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PodcastLanguagesFunction) create((hx.u0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the block was resumed with a failure, before the argument is read.
        ResultKt.throwOnFailure(obj);
        hx.u0_2 apiResponse = (hx.u0_2) this.L$0;
        List body = (List) ResponseUtils.bodyOrNull(apiResponse);
        this.$response.setPodcastLanguages(body);
        // bodyOrNull is called a second time for the return value instead of reusing body.
        return ResponseUtils.bodyOrNull(apiResponse);
    }
}
