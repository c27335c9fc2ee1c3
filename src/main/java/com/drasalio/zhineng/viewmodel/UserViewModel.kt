/*
 * Wraps user-related calls on RetrofitUtil.apiService in BaseViewModel's launch, with one method
 * per endpoint. Guest login and the user refresh publish their results into userData and
 * updateUserData, and the invite list goes into inviteList. The other methods pass their results
 * to a callback supplied by the caller.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.InviteListBean
import com.drasalio.zhineng.entity.MinePersonBean
import com.drasalio.zhineng.entity.UserData
import com.drasalio.zhineng.entity.UserX
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.TrackingHelper
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserViewModel(view: IView) : BaseViewModel(view) {
    val userData = MutableLiveData<UserData>()
    val updateUserData = MutableLiveData<UserX>()
    val inviteList = MutableLiveData<InviteListBean>()

    fun guestLogin() {
        val deviceId = TrackingHelper.getDeviceId()
        launch({
            RetrofitUtil
                .apiService
                .guestLogin(deviceId)
        }, userData, null, false)
    }

    fun inviteCode(code: String, onSuccess: (Any) -> Unit) =
        launch({ RetrofitUtil.apiService.inviteCode(code) }, onSuccess, true)

    fun getInviteList(page: Int) = launch({
        RetrofitUtil
            .apiService
            .getInviteList(page)
    }, inviteList)

    fun refreshUserData() = launch({ RetrofitUtil.apiService.getUserData() }, updateUserData, null, false)

    fun uploadFile(filePath: String, onSuccess: (JsonObject) -> Unit) = launch({
        var file = File(filePath)
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaType(), file)
        // The form part is named file and always carries the filename name.jpg, whatever the real
        // file at filePath is called.
        val filePart = MultipartBody.Part.createFormData("file", "name.jpg", requestFile)
        RetrofitUtil.apiService.uploadFile(filePart)
    }, onSuccess)

    fun updateUserInfo(key: String, value: String, onSuccess: (Any) -> Unit) = launch({
        // Sends a map with a single entry, so each call updates one field, with key and value
        // passed through unchanged.
        RetrofitUtil.apiService.updateUserInfo(
            mapOf(
                Pair(
                    key, value
                )
            )
        )
    }, onSuccess)

    /**
     * The result goes only to onSuccess and is not stored in any LiveData field.
     */
    fun getPersonData(onSuccess: (MinePersonBean) -> Unit) = launch({
        RetrofitUtil.apiService.getPersonData()
    }, { onSuccess.invoke(it) }, false)

}
