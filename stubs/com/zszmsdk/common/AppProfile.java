// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: the app's identity.
package com.zszmsdk.common;

public final class AppProfile {
    private final String platform;
    private String deviceCode;

    public AppProfile(String appUniqueId, String platform, String deviceCode, String versionName,
                      String versionCode) {
        this.platform = platform;
        this.deviceCode = deviceCode;
    }

    public String getPlatform() {
        return platform;
    }

    public String getdDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
