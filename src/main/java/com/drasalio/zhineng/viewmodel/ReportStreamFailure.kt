/*
 * Reports a failed stream's code and message to the view, then drops its shared map entry.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.StreamMessage

internal fun reportStreamFailure(
    model: RoleViewModel,
    streamMessage: StreamMessage,
    id: String
) {
    model.view.onRequestFailed(streamMessage.code, streamMessage.msg)
    RoleViewModel.messageMap.remove(id)
}
