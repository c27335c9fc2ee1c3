/*
 * Calls newApi addMyAi with only the role item's id and returns the wrapped MyRoleBean response.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.utils.RetrofitUtil

suspend fun requestAddMyRole(roleItem: RoleItemBean): BaseResponse<MyRoleBean> {
    return RetrofitUtil.newApi.addMyAi(roleItem.id)
}
