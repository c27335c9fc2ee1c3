/*
 * Requests update information from the API through BaseViewModel's launch and publishes the
 * UpdateBean in updateData for observers.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.UpdateBean
import com.drasalio.zhineng.utils.RetrofitUtil

class MainViewModel(view: IView) : BaseViewModel(view) {

    val updateData = MutableLiveData<UpdateBean>()

    fun checkUpdate() {
        launch({
            RetrofitUtil.apiService.checkUpdate()
        }, updateData)
    }

}
