package app.network;

import L8.d_2;

import N8.a_2;
import N8.k_2;
import N8.o_2;

import z.ads.limiter.model.ResponseData;

/**
 * Paths are relative to the client's base URL, and the header marks the body as JSON.
 */
public interface CheckApi {
    @o_2("check_request")
    @k_2({"Content-Type: application/json"})
    d_2<ResponseData> checkPackageName(@a_2 ResponseData.PackageNameRequest packageNameRequest);
}
