package sync

import android.app.Application
import app.api.RequestExecutor
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

/** The request path the repositories run their server calls through (ChatRepository, PagedRefresher, ...). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestExecutorTest {
    private val reported = mutableListOf<Throwable>()
    private val executor = object : RequestExecutor(ErrorStateViewModel(object : ErrorHandler {
        override fun handleError(throwable: Throwable) { reported += throwable }
    })) {}

    @Test
    fun unsuccessfulCallIsReportedAndYieldsNothing() = runBlocking {
        var calls = 0
        val result = executor.execute { calls++; Response.error<Any>(500, "".toResponseBody()) }
        ShadowLooper.idleMainLooper()
        assertNull(result)
        assertEquals(1, calls)
        assertEquals(listOf<Throwable>(UnsuccessfulRequestException), reported)
    }

    @Test
    fun rxCallsGiveTheBodyOrFail() = with(executor) {
        assertEquals("channel", Single.just(Response.success("channel")).wrapCallWithBody().blockingGet())
        Single.just(Response.error<String>(404, "".toResponseBody())).wrapCallWithBody().test()
            .assertError(UnsuccessfulRequestException)
        Maybe.just(Response.success("removed")).wrapCallwithEmptyResponse().test().assertComplete()
        Maybe.just(Response.error<String>(403, "".toResponseBody())).wrapCallwithEmptyResponse().test()
            .assertError(UnsuccessfulRequestException)
        Unit
    }
}
