// Stand-in for the one-key phone login SDK (carrier number authentication): there is no mobile
// carrier here, so the environment check, the pre-fetch and every token request fail through the
// listeners the app registered, and the app's own fallback (code login) runs. No auth page opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** Failure code reported when no carrier network can vouch for the number. */
    public static final String CODE_NO_CARRIER = "600009";
    private static final String MSG_NO_CARRIER = "no mobile carrier network available";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tokenListener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context, listener);
        } else {
            instance.tokenListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** The check fails: with no carrier, one-key login is not available. */
    public void checkEnvAvailable(int type) {
        reportTokenFailure();
    }

    /** Pre-fetching the masked number fails for the same reason; told only to a given listener. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener == null) return;
        final String msg = failureJson();
        mainHandler.post(() -> listener.onTokenFailed("", msg));
    }

    /** No token can be had; the failure goes to the token listener and no page is shown. */
    public void getLoginToken(Context context, int timeout) {
        reportTokenFailure();
    }

    /** The auth page never opens here (every token request fails first), so there is none to close. */
    public void quitLoginPage() {
        // nothing is showing
    }

    /** Likewise no page, so no loading indicator is showing on one. */
    public void hideLoginLoading() {
        // nothing is showing
    }

    private void reportTokenFailure() {
        final TokenResultListener listener = tokenListener;
        if (listener == null) return;
        final String msg = failureJson();
        mainHandler.post(() -> listener.onTokenFailed(msg));
    }

    private static String failureJson() {
        return new Gson().toJson(new TokenRet(CODE_NO_CARRIER, MSG_NO_CARRIER, null));
    }
}
