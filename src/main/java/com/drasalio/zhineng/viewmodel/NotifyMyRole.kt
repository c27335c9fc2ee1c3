package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean
import kotlin.jvm.internal.Ref

/**
 * Reads myRole.element at call time, so any later reassignment is seen.
 */
private fun notifyMyRole(function: (MyRoleBean) -> Unit, myRole: Ref.ObjectRef<MyRoleBean>) {
    function.invoke(myRole.element)
}
