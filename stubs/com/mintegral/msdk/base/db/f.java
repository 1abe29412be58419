// Stand-in for the Mintegral SDK's ad cache (not rebuilt): no ad campaign is ever cached here, so every unit
// may load.
package com.mintegral.msdk.base.db;

public class f {
    private static final f INSTANCE = new f();

    public static f a(i database) {
        return INSTANCE;
    }

    /** Answers 1: load. */
    public int a(String unitId, long timeout) {
        return 1;
    }
}
