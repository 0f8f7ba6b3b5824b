package app.network.interceptors;

import android.net.TrafficStats;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tags the calling thread's network traffic, then passes the request on along the chain.
 */
public final class TrafficTagInterceptor implements Interceptor
{
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException
    {
        // Every request through this interceptor is counted under the same fixed tag, so traffic
        // can be told apart in per-tag statistics.
        TrafficStats.setThreadStatsTag(1000);

        return chain.proceed(chain.request());
    }
}
