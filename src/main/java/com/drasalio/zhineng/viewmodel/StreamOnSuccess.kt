/*
 * Builds a result handler that records msg and code on id's tracked message, or else passes them
 * to successCallback.
 */
package com.drasalio.zhineng.viewmodel

import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

fun RoleViewModel.Companion.streamOnSuccess(
    id: String, deferred: Ref.ObjectRef<Deferred<Any>?>, successCallback: (String, Int) -> Unit
): (msg: String, code: Int) -> Unit {
    return { msg, code ->
        // A tracked message records the result itself; otherwise the callback gets it directly
        if (messageMap.containsKey(id) && messageMap[id] != null) {
            // Keeps the first Deferred stored for id.
            if (!coroutineMap.containsKey(id) && deferred.element != null) {
                coroutineMap[id] = deferred.element!!
            }
            // Codes from -1 up count as success.
            messageMap[id]!!.isSuccess = code >= -1
            messageMap[id]!!.code = code
            // With -1, the earlier msg is kept.
            if (code != -1) messageMap[id]!!.msg = msg
        } else successCallback.invoke(msg, code)
    }
}
