package com.unity3d.scar.adapter.common;

/**
 * Stand-in for Unity Ads' SCAR error handler (Unity Ads is not rebuilt here).
 */
public interface c_2 {
    void handleError(a_2 error);
}
