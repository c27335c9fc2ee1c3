/*
 * Requests binding and login codes, binds a phone and logs in by code through
 * RetrofitUtil.apiService, each call wrapped in BaseViewModel's launch, and returns results to the
 * caller through callbacks instead of LiveData.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.UserData
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.UserManager

class BindPhoneViewModel(view: IView) : BaseViewModel(view) {
    fun getCode(phone: String,onSuccess: (data: Any?) -> Unit, onFailed: (String?) -> Unit){
        // The error lambda drops the code and data and forwards only the message, so callers
        // cannot tell failure kinds apart.
        launch({ RetrofitUtil.apiService.getBindCode(phone) },onSuccess,{code,msg,data->onFailed(msg)})
    }
    fun getLoginCode(phone: String,onSuccess: (data: Any?) -> Unit,onFailed:(String?)-> Unit){
        launch({ RetrofitUtil.apiService.getLoginCode(phone) },onSuccess,{code,msg,data->onFailed(msg)})

    }
    fun bindPhone(phone: String,code:String,onSuccess: (data: Any?) -> Unit){
        launch( { RetrofitUtil.apiService.bindPhone(phone,code) },onSuccess)
    }
    /**
     * No failure callback is passed, so errors follow launch's own handling, and
     * UserManager.invCodeCopy is sent along with the phone and code.
     */
    fun codeLogin(phone: String, code: String, onSuccess: (data: UserData?) -> Unit){
        launch( { RetrofitUtil.apiService.codeLogin(phone,code,UserManager.invCodeCopy) },onSuccess)
    }
}
