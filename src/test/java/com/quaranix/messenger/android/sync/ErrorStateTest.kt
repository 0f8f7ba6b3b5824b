package com.quaranix.messenger.android.sync

import android.app.Application
import android.os.Looper
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.errors.ErrorType
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app-wide error state: which failures become a state and which go on to the wrapped handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorStateTest {
    private val passedOn = mutableListOf<Throwable>()
    private val viewModel = ErrorStateViewModel(object : ErrorHandler {
        override fun handleError(throwable: Throwable) { passedOn += throwable }
    })
    private val states = mutableListOf<ErrorType>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stateErrorsSetTheStateAndOthersGoToTheHandler() {
        viewModel.errorStateLiveData.observeForever { states += it }
        viewModel.handleError(UserDeletedException()); idle()
        viewModel.handleError(TokenRefreshFailedException); idle()
        viewModel.handleError(AppUpdateForcedException()); idle()
        val timeout = SocketTimeoutException()
        viewModel.handleError(timeout); idle()

        assertEquals(listOf(ErrorType.OK, ErrorType.USER_DELETED, ErrorType.UNAUTHORIZED, ErrorType.FORCE_APP_UPDATE), states)
        assertEquals(listOf<Throwable>(timeout), passedOn)
    }

    @Test
    fun sameErrorIsDeliveredAgainOnlyAfterClearing() {
        viewModel.errorStateLiveData.observeForever { states += it }
        viewModel.setErrorState(ErrorType.SOMETHING_WENT_WRONG); idle()
        viewModel.setErrorState(ErrorType.SOMETHING_WENT_WRONG); idle()
        viewModel.clearErrorState(); idle()
        viewModel.setErrorState(ErrorType.SOMETHING_WENT_WRONG); idle()

        assertEquals(listOf(ErrorType.OK, ErrorType.SOMETHING_WENT_WRONG, ErrorType.OK, ErrorType.SOMETHING_WENT_WRONG), states)
    }
}
