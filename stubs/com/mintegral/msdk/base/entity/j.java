// Stand-in for the Mintegral SDK's loop unit: a reward-ad unit (placement id, unit id, type), equal to
// another by its unit id.
package com.mintegral.msdk.base.entity;

public class j {
    private final String placementId;
    private final String unitId;
    private final int type;

    public j(String placementId, String unitId, int type) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.type = type;
    }

    public String a() {
        return unitId;
    }

    public String b() {
        return placementId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && java.util.Objects.equals(unitId, ((j) other).unitId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(unitId);
    }
}
