/*
 * Runs network requests for view models in the coroutine scope supplied by an IView. Each request
 * is wrapped in the view's loading indicator, and the returned BaseResponse is routed by its code.
 * A nested factory builds subclasses by reflection, passing the same view to their constructor.
 * The three launch overloads differ in where results and failures go: a MutableLiveData, a success
 * lambda with an optional failure lambda, or a success lambda alone. Exceptions other than
 * cancellation become failures with code -1.
 */
package com.drasalio.zhineng.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel(var view: IView) : ViewModel() {

    class BaseViewModelFactor(var view: IView) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Subclasses need a public constructor taking exactly one IView; otherwise
            // getConstructor throws NoSuchMethodException when the provider creates the model.
            return modelClass.getConstructor(IView::class.java).newInstance(view)
        }
    }

    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        liveData: MutableLiveData<T>,
        onFailed: ((Int, String) -> Unit)? = null,
        isShowLoading: Boolean = true,
        loadingText: String = ""
    ) {
        view.life.launch {
            try {
                if (isShowLoading) view.showLoading(loadingText)
                block().also {
                    view.hideLoading()
                    if (it.code == BaseResponse.ResponseCode.SUCCESS.code)
                        // Assigning value must happen on the main thread, so this relies on
                        // view.life dispatching there.
                        liveData.value = it.data
                    else {
                        // The view is notified even when a failure callback was given
                        onFailed?.invoke(it.code, it.msg)
                        if (view.isActive())
                            view.onRequestFailed(it.code, it.msg)
                    }
                }
            } catch (e: Exception) {
                // A cancelled scope (the screen is gone) is not a failed request.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // The Elvis branch runs only when onFailed is null, because invoke returns Unit
                // otherwise; unlike a failure code, an exception never reaches the view when a
                // callback is given.
                onFailed?.invoke(-1, "请求失败，请检查您的网络连接或稍后重试") ?: if (isShowLoading) {
                    if (view.isActive())
                        view.onRequestFailed(-1, "请求失败，" + "请检查您的网络连接或稍后重试")
                } else {
                    if (view.isActive())
                        view.onRequestFailed(-1, null)
                }
            } finally {
                // This runs again after the hideLoading inside also, so hideLoading must tolerate
                // being called when nothing is showing.
                view.hideLoading()
            }
        }
    }

    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        onSuccess: (T) -> Unit,
        onFailed: ((Int, String?, T?) -> Unit)? = null,
        showLoading: Boolean = true
    ) {
        view.life.launch {
            try {
                if (showLoading) view.showLoading()
                block().also {
                    view.hideLoading()
                    if (it.code == BaseResponse.ResponseCode.SUCCESS.code) {
                        onSuccess.invoke(it.data as T)

                    } else {
                        // Here the callback and the view are alternatives: a given onFailed
                        // receives the code, message and any data, and the view is not told.
                        if (onFailed != null)
                            onFailed.invoke(it.code, it.msg, it.data)
                        else if (view.isActive())
                            view.onRequestFailed(it.code, it.msg)
                    }
                }
            } catch (e: Exception) {
                // A cancelled scope (the screen is gone) is not a failed request.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // This uses the same Elvis pattern: a given onFailed receives (-1, null, null) and
                // the view is skipped.
                onFailed?.invoke(-1, null, null) ?: if (showLoading) {
                    if (view.isActive())
                        view.onRequestFailed(-1, "请求失败，请检查您的网络连接或稍后重试")
                } else {
                    if (view.isActive())
                        view.onRequestFailed(-1, null)
                }
            } finally {
                view.hideLoading()
            }
        }
    }

    /**
     * This overload has no failure callback, so every failure goes to view.onRequestFailed.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        onSuccess: (T) -> Unit,
        showLoading: Boolean = true
    ) {
        view.life.launch {
            try {
                if (showLoading) {
                    view.showLoading()
                }
                block().also {
                    view.hideLoading()
                    if (it.code == BaseResponse.ResponseCode.SUCCESS.code)
                        onSuccess.invoke(it.data as T)
                    else {
                        view.onRequestFailed(it.code, it.msg)
                    }
                }
            } catch (e: Exception) {
                // A cancelled scope (the screen is gone) is not a failed request.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // showLoading also picks the message: a request that showed loading gets the
                // network error text, and a silent one gets null.
                if (showLoading) {
                    if (view.isActive())
                        view.onRequestFailed(-1, "请求失败，请检查您的网络连接或稍后重试")
                } else {
                    if (view.isActive())
                        view.onRequestFailed(-1, null)
                }
            } finally {
                view.hideLoading()
            }
        }
    }
}
