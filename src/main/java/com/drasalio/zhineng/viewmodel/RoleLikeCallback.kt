/*
 * Wraps onSuccess in a callback that accepts and ignores any argument.
 */
package com.drasalio.zhineng.viewmodel

fun RoleViewModel.Companion.roleLikeCallback(onSuccess: () -> Unit): (t: Any?) -> Unit {
    return {
        onSuccess.invoke()
    }
}
