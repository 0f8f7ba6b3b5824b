package server

import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import standin.CompanyServer

/**
 * The stand-in tests' two users: the stand-in [server] (stopped after the test) with Ada and Bob, and each one's app
 * client ([AppClient]), signed in on first use with the user's id kept as the app keeps it and the session cookie stored.
 */
class SignedInUsers : ExternalResource() {
    val server = CompanyServer().start()
    val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
    val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
    val adaApp by lazy { signIn(ada.id, "ada@tenant.test", "s3cret") }
    val bobApp by lazy { signIn(bob.id, "bob@tenant.test", "hunter2") }

    /** The error state the repositories report to: an error fails the test. */
    val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })

    private fun signIn(id: String, login: String, password: String) = AppClient(server, login).apply {
        storage.userId = id
        check(signIn(password) == 200)
        runBlocking { awaitSession() }
    }

    override fun after() = server.stop()
}
