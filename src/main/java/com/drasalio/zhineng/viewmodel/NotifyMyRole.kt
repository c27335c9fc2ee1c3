package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean

internal fun getMyRoleNativeByRoleId11(function: (MyRoleBean?) -> Unit, myRole: MyRoleBean?) {
    function.invoke(myRole)
}
