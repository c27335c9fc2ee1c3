/*
 * Sends messages to Android logcat by numeric level. The http path writes under its own tag, while
 * the other levels split long text into chunks under one shared tag.
 */
package com.drasalio.zhineng.utils

import android.util.Log

object LogUtil {
    fun http(msg: String) {
        log(5, msg)
    }

    fun v(msg: String) {
        log(0, msg)
    }

    fun d(msg: String) {
        log(1, msg)
    }

    fun i(msg: String) {
        log(2, msg)
    }

    fun w(msg: String) {
        log(3, msg)
    }

    fun e(msg: String) {
        log(4, msg)
    }

    private fun log(level: Int, msg: String) {
        // Any level below 5 returns here, so v, d, i, w and e write nothing.
        if (level < 5) {
            return
        }
        val func: (tag: String, msg: String) -> Int = when (level) {
            0 -> Log::v
            1 -> Log::d
            2 -> Log::i
            3 -> Log::w
            else -> Log::e
        }

        if (level == 5) {
            Log.e("PetTrain-Http", msg)
            return
        }

        var logMsg = msg
        val max = 3992
        // Splits into chunks of 3992 characters, so a 9000-character message gives 3992, 3992 and
        // 1016.
        while (logMsg.length > max) {
            val substring = logMsg.substring(0, max)
            func("PetTrain", substring)
            logMsg = logMsg.substring(max)
        }
        func("PetTrain", logMsg)
    }


}
