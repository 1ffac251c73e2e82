/*
 * Gson model of an ad-limit server reply. It says whether a request is allowed, gives the request
 * count and the requests left, flags which ad formats to use, and carries the ad unit ids and
 * network switches. The nested PackageNameRequest is a one-field body that carries a package name.
 */
package z.ads.limiter.model;

import com.google.gson.annotations.SerializedName;

public class ResponseData {

    /**
     * Gson fills each field from the JSON key named in its annotation. A key missing from the
     * reply leaves the field at false, 0 or null.
     */
    @SerializedName("allowed")
    private boolean allowed;
    @SerializedName("count")
    private int count;
    @SerializedName("requests_left")
    private int requests_left;
    @SerializedName("is_admob_native_ad")
    private boolean is_admob_native_ad;
    @SerializedName("is_banner_ad")
    private boolean is_banner_ad;
    @SerializedName("is_admob_interstitial")
    private boolean is_admob_interstitial;
    @SerializedName("is_preload_ad")
    private boolean is_preload_ad;
    @SerializedName("banner_id")
    private String banner_id;
    @SerializedName("native_id")
    private String native_id;
    @SerializedName("interstitial_id")
    private String interstitial_id;
    @SerializedName("enableAdmob")
    private boolean enableAdmob;
    @SerializedName("enableTradPlusAd")
    private boolean enableTradPlusAd;

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRequests_left() {
        return requests_left;
    }

    public void setRequests_left(int requests_left) {
        this.requests_left = requests_left;
    }

    public boolean getIs_admob_native_ad() {
        return is_admob_native_ad;
    }

    public boolean getIs_banner_ad() {
        return is_banner_ad;
    }

    public boolean getIs_preload_ad() {
        return is_preload_ad;
    }

    @SerializedName("interstitial_id")
    public String getInterstitial_id() {
        return interstitial_id;
    }

    @SerializedName("native_id")
    public String getNative_id() {
        return native_id;
    }

    public boolean isEnableAdmob() {
        return enableAdmob;
    }

    public boolean isIs_admob_interstitial() {
        return is_admob_interstitial;
    }

    /**
     * String ids are wrapped in single quotes, so a missing id prints as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseData{" +
                "allowed=" + allowed +
                ", count=" + count +
                ", requests_left=" + requests_left +
                ", is_admob_native_ad=" + is_admob_native_ad +
                ", is_banner_ad=" + is_banner_ad +
                ", is_admob_interstitial=" + is_admob_interstitial +
                ", is_preload_ad=" + is_preload_ad +
                ", banner_id='" + banner_id + '\'' +
                ", native_id='" + native_id + '\'' +
                ", interstitial_id='" + interstitial_id + '\'' +
                ", enableAdmob=" + enableAdmob +
                ", enableTradPlusAd=" + enableTradPlusAd +
                '}';
    }

    /**
     * When serialized with Gson, the key is the field name package_name, since no annotation
     * renames it.
     */
    public static class PackageNameRequest {
        private final String package_name;

        public PackageNameRequest(String package_name) {
            this.package_name = package_name;
        }
    }
}
