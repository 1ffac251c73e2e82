/*
 * Declares one endpoint: a JSON POST to check_request that sends a package-name request and
 * returns ResponseData in a Call.
 */
package app.network;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import z.ads.limiter.model.ResponseData;

public interface CheckApi {
    @POST("check_request")
    @Headers({"Content-Type: application/json"})
    Call<ResponseData> checkPackageName(@Body ResponseData.PackageNameRequest packageNameRequest);
}
