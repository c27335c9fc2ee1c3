/*
 * Configures and starts the tracking SDK with the application context. It also exposes two device
 * identifiers: one read from system settings and one supplied by the SDK.
 */
package com.drasalio.zhineng.utils

import android.provider.Settings
import com.drasalio.zhineng.MyApplication
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking

object TrackingHelper {

    fun init() {
        // The channel is fixed to "default", no oid is set, and the certificate is read from the
        // named asset file.
        val parameters = InitParameters()
        parameters.appKey = "YOUR_TRACKING_APP_KEY"
        parameters.channelId = "default"
        parameters.oid = null
        parameters.assetFileName = "com.drasalio.zhineng.cert.pem"
        parameters.oaidLibraryString = "msaoaidsec"
        Tracking.initWithKeyAndChannelId(MyApplication.application, parameters)
    }

    fun getAndroidID(): String? {
        return Settings.System.getString(MyApplication.application.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getDeviceId(): String {
        return Tracking.getDeviceId()
    }

}
