package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads' ImpressionData.
 */
public interface ImpressionData {
    String getRawData();
}
