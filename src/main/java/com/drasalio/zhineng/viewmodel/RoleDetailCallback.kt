/*
 * Adapts a non-null role detail callback to accept nullable beans, asserting non-null.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.RoleItemBean

internal fun roleDetailCallback(onSuccess: (RoleItemBean) -> Unit): (RoleItemBean?) -> Unit =
    { bean ->
        onSuccess.invoke(bean!!)
    }
