// Stand-in for the splash/rewarded-video ad SDK: no ad service is reachable here, so init reports
// failure through the app's InitCallback (as the SDK does when it cannot start), and the ad loader,
// if asked, reports "no ad" to every load. The app's own failure paths carry start-up on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Reported by init: the ad service cannot be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 4000;
    /** Reported by every load: no ad to fill the slot. */
    public static final int ERROR_NO_FILL = 20001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        MAIN.post(() -> callback.fail(ERROR_SERVICE_UNAVAILABLE, "ad service unavailable"));
    }

    public static TTAdManager getAdManager() {
        return context -> new NoFillAdNative();
    }

    private static final class NoFillAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no ad")));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN.post(() -> listener.onError(ERROR_NO_FILL, "no ad"));
        }
    }
}
