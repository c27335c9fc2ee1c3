/*
 * Screen contract the view models drive: coroutine scope, loading indicator, failure reporting,
 * liveness check.
 */
package com.drasalio.zhineng.base

import kotlinx.coroutines.CoroutineScope

interface IView {
    val life: CoroutineScope
    fun showLoading()
    fun showLoading(text: String)
    fun hideLoading()
    fun onRequestFailed(code: Int, msg: String?)
    fun isActive(): Boolean
}
