package com.quaranix.messenger.android.io.network.exceptions

import com.quaranix.messenger.android.io.model.receive.ForbiddenErrorResponse
import java.io.IOException

/*
 * The failures that the network layer (interceptors, API wrappers) raises and the screens' error handlers tell
 * apart by type. They are IOExceptions, so OkHttp hands them to the caller of a call that an interceptor ends.
 */

/** The server refuses this client version (400 with MESSENGER_VERSION_OUTDATED): the app must be updated. */
class AppUpdateForcedException : IOException("The server requires a newer app version")

/** The server's version is older than the app supports. */
object BackendVersionNotSupportedException : IOException("The server version is not supported") {
    private fun readResolve(): Any = BackendVersionNotSupportedException
}

/** The session's token could not be refreshed: the user has to sign in again. */
object TokenRefreshFailedException : IOException("The session token could not be refreshed") {
    private fun readResolve(): Any = TokenRefreshFailedException
}

class AlreadyOnRequestedScreenException : IOException()

class BadRequestException : IOException()

class CantAccessCommunitiesException : IOException()

class CantAccessOtherUserProfile : IOException()

class CantAccessOwnProfile : IOException()

class CantAccessPagesException : IOException()

class HasToChangePasswordException : IOException()

class ModuleNotSupportedException : IOException()

class NotFoundException : IOException()

class PollClosedException : IOException()

class SomethingWentWrongException : IOException()

class UnauthorizedException : IOException()

class UserBlockedException(val errorResponse: ForbiddenErrorResponse? = null) : IOException()

class UserDeletedException : IOException()
