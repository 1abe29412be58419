// Stand-in for the Mintegral SDK's settings manager: the settings come from the ad server, which is not
// reached here, so there are none.
package com.mintegral.msdk.videocommon.d;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** The reward-video settings: null, as none came from the ad server. */
    public a b() {
        return null;
    }
}
