// Stand-in for the splash/rewarded-video ad SDK: no ad service is reachable here, so nothing
// ever fills; the error handed to splash listeners.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
