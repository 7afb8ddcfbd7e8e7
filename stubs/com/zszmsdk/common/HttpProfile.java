// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: where and how it
// would reach its backend.
package com.zszmsdk.common;

public final class HttpProfile {
    public final String baseUrl;
    public final String key;
    public final String iv;
    public final String appKey;
    public final String appSecret;

    public HttpProfile(String baseUrl, String key, String iv, String appKey, String appSecret) {
        this.baseUrl = baseUrl;
        this.key = key;
        this.iv = iv;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
