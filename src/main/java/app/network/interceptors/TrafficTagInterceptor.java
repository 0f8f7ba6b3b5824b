package app.network.interceptors;

import android.net.TrafficStats;

import eu.f_2;
import zt.b0_2;
import zt.o0_2;

/**
 * Tags the calling thread's network traffic, then passes the request on along the chain.
 */
public final class TrafficTagInterceptor implements b0_2
{
    @Override
    public o0_2 a(f_2 chain)
    {
        // Every request through this interceptor is counted under the same fixed tag, so traffic
        // can be told apart in per-tag statistics.
        TrafficStats.setThreadStatsTag(1000);

        return chain.b(chain.e);
    }
}
