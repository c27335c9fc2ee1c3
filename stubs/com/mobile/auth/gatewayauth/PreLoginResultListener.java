// Stand-in for the one-key phone login SDK: listener for accelerateLoginPage (pre-fetching the
// masked number). With no carrier here it is only ever told of failure.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenFailed(String vendor, String msg);
}
