/*
 * Formats counts into short labels, with null shown as 0.
 */
package com.drasalio.zhineng.utils

object NumUtils {

    private fun relativeNumberFormat(temp: Long): String {
        if (temp > 9999999) {
            return "999w+"
        } else if (temp >= 10000) {
            // 12345 gives 1.2w, from integer part 1 and then thousands digit 2.
            return (temp / 10000).toString() + "." + temp % 10000 / 1000 + "w"
        } else if (temp > 1000) {
            // Only above 1000, so 1000 prints as 1000 and 1500 as 1.5k.
            return (temp / 1000).toString() + "." + temp % 1000 / 100 + "k"
        } else {
            return temp.toString()
        }

    }

    fun numberFormatK(num: Long?): String {
        if (num == null)
            return "0"

        return relativeNumberFormat(num)
    }
}
