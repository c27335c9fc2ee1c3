/*
 * Loads the goods list into goodsData and starts a payment, publishing the resulting Order in
 * orderData. Both calls hand the request and the LiveData to BaseViewModel's launch.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.Goods
import com.drasalio.zhineng.entity.Order
import com.drasalio.zhineng.utils.RetrofitUtil

class PurchaseCenterViewModel(view: IView) : BaseViewModel(view) {

    val goodsData = MutableLiveData<List<Goods>>()
    val orderData = MutableLiveData<Order>()

    fun loadGoodsData() {
        launch({
            RetrofitUtil.apiService.getGoods()
        }, goodsData)
    }

    /**
     * payType is sent as the API's method argument.
     */
    fun pay(payType: Int, goodsId: Int) {
        launch({
            RetrofitUtil.apiService.pay(method = payType, goodsId = goodsId)
        }, orderData)
    }
}
