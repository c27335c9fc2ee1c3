/*
 * Replays a stored stream message for an id: failures go to the view, otherwise the callback
 * receives its text and code every 105 ms until stopped or code -1, removing the entry either way.
 */
package com.drasalio.zhineng.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun resumeStreamMessages(
    id: String,
    model: RoleViewModel,
    onSuccess: (String, Int) -> Unit
) {
    if (!RoleViewModel.messageMap.containsKey(id)) return
    val streamMessage = RoleViewModel.messageMap[id]!!
    if (!streamMessage.isSuccess) {
        // The failure is reported in a coroutine launched on view.life.
        model.view.life.launch {
            reportStreamFailure(model, streamMessage, id)
        }
        return
    }
    loop@ while (true) {
        if (model.isStopStream) {
            RoleViewModel.messageMap.remove(id)
            break@loop
        }
        onSuccess(
            streamMessage.msg!!,
            streamMessage.code
        )
        if (streamMessage.code == -1) {
            RoleViewModel.messageMap.remove(id)
            break@loop
        }
        delay(105L)

    }
}
