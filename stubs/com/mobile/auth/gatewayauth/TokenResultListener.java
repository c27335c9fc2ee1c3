// Stand-in for the one-key phone login SDK (carrier number authentication): the listener through
// which environment checks and token requests report back, with a JSON TokenRet as the message.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String msg);

    void onTokenFailed(String msg);
}
