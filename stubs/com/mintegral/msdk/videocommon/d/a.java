// Stand-in for the Mintegral SDK's reward-video settings, of which LoopTimer reads the cache timeout.
package com.mintegral.msdk.videocommon.d;

public class a {
    private final long cacheTimeout;

    public a(long cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public long c() {
        return cacheTimeout;
    }
}
