/*
 * Fetches coin packages, places coin payments and pages through coin logs via
 * RetrofitUtil.picApiService, with launch publishing each result into its own MutableLiveData for
 * observers.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.CoinBean
import com.drasalio.zhineng.entity.CoinLogBean
import com.drasalio.zhineng.entity.Order
import com.drasalio.zhineng.utils.RetrofitUtil

class CoinViewModel(view: IView) : BaseViewModel(view) {
    val coinListData = MutableLiveData<List<CoinBean>>()
    val orderBean = MutableLiveData<Order>()
    /**
     * Holds one CoinLogBean per request rather than a list, so each page load replaces the last.
     */
    val coinLogList = MutableLiveData<CoinLogBean>()
    fun getCoinList(){
        launch({ RetrofitUtil.picApiService.getCoinList() }, coinListData)
    }
    fun coinPay(id: Int, type: Int) {
        // Named arguments pass type as the service's payType, and the returned Order goes into
        // orderBean.
        launch({ RetrofitUtil.picApiService.coinPay(id = id, payType = type) }, orderBean)
    }

    fun getCoinLogList(page: Int, type: Int) {
        // Only log page loads turn isShowLoading off; the other calls keep the launch default.
        launch({ RetrofitUtil.picApiService.getCoinLog(page, type) },coinLogList,isShowLoading = false)
    }
}
