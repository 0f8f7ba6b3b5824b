package interceptor

import app.di2.LoggingListener
import eu.f_2
import zt.b0_2
import zt.o0_2

class RequestLoggingInterceptor(
    private val listener: LoggingListener
) : b0_2 {
    override fun a(chain: f_2): o0_2 {
        val request = chain.e
        val url = request.a.j()
        val filePath = url.file
        // Recorded before proceeding, so it is set even if the call then fails.
        listener.setLastRequestPathName(filePath)
        return chain.b(request)
    }
}
