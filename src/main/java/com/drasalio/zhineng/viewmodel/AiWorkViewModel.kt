/*
 * Loads the AI work-area items for the given type through the base launch helper and publishes the
 * list in data.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.utils.RetrofitUtil

/**
 * AI工作区
 */
class AiWorkViewModel(view: IView) : BaseViewModel(view) {

    val data = MutableLiveData<List<AiCreateItem>>()

    fun getList(type: Int) {
        launch({ RetrofitUtil.apiService.getWorkItem(type) }, data)
    }
}
