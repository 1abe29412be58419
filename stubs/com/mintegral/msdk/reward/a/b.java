// Stand-in for the Mintegral SDK's reward-ad listener.
package com.mintegral.msdk.reward.a;

public interface b {
    /** The unit's ad loaded. */
    void a(String unitId);

    /** The unit's load failed. */
    void b(String unitId);

    void a();
}
