/*
 * Fetches collected items page by page into collectData and deletes single entries. Each API call
 * goes through BaseViewModel's launch with either a LiveData target or a callback.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.CollectList
import com.drasalio.zhineng.utils.RetrofitUtil

class CollectViewModel(view: IView) : BaseViewModel(view) {

    val collectData = MutableLiveData<CollectList>()

    // Only the first page shows the loading indicator
    fun getCollectList(page: Int) {
        // For example, page 1 passes isShowLoading = true and page 2 passes false.
        launch({
            RetrofitUtil.apiService.getCollect(page)
        }, collectData, isShowLoading = page == 1)
    }

    /**
     * The result goes to onSuccess instead of a LiveData, so the caller decides what happens after
     * a deletion.
     */
    fun delCollect(id: Int, onSuccess: (Any) -> Unit) {
        launch({
            RetrofitUtil.apiService.delCollect(id)
        }, onSuccess)
    }

}
