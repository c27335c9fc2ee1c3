package com.bradevel.loveknow.utils

object ExtendUtils {
    /**
     * 验证手机号码
     * @param phone String
     * @return Boolean 通过返回true
     */
    fun isPhone(phone: String):Boolean{
        // Eleven digits, starting with 1 and then 2–9; "13812345678" matches.
        val regex = "^1([23456789])\\d{9}$".toRegex()
        return regex.matches(phone)
    }

    /**
     * 验证密码正则
     * @receiver String
     * @return Boolean 通过返回true
     */
    fun String.isPassword():Boolean{
        // 6–18 characters, not all digits, all letters or all symbols; "abc123" passes, "123456"
        // fails.
        val regex = "(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*()_.]+)\$)^[\\w~!@#\$%^&*()_.]{6,18}\$".toRegex()
        return regex.matches(this)
    }
}
