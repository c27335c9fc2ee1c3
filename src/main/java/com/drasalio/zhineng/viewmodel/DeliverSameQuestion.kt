/*
 * Hands the serialized same-question JSON string to the success callback.
 */
package com.drasalio.zhineng.viewmodel

internal fun deliverSameQuestion(
    onSuccess: (String) -> Unit,
    toJson: String
) {
    onSuccess.invoke(toJson)
}
