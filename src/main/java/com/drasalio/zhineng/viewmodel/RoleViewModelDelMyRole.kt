/*
 * Calls newApi delMyAi with the role's id, and a null id throws before any request is made.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.RetrofitUtil

suspend fun requestDelMyRole(myRoleBean: MyRoleBean): BaseResponse<Any> {
    return RetrofitUtil.newApi.delMyAi(myRoleBean.id!!)
}
