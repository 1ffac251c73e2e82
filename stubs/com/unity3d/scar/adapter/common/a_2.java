package com.unity3d.scar.adapter.common;

import scarmeta.AdMetadata;

/**
 * Stand-in for Unity Ads' SCAR ad error (Unity Ads is not rebuilt here).
 */
public final class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** The error of an ad shown before it loaded. */
    public static a_2 a(AdMetadata metadata) {
        return new a_2("Cannot show ad that is not loaded for placement " + metadata.adUnitId);
    }
}
