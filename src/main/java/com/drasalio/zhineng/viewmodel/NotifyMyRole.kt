/*
 * Passes the possibly null role bean straight to the given callback.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean

internal fun notifyMyRole(function: (MyRoleBean?) -> Unit, myRole: MyRoleBean?) {
    function.invoke(myRole)
}
