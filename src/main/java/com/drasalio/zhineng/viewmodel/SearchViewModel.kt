/*
 * Keeps search keyword history in a local database and mirrors it in LiveData. getHistory loads
 * the stored list. search inserts a keyword into the database and moves it to the front of that
 * list, but only once getHistory has filled it. clearHistory empties the database but leaves the
 * LiveData list unchanged.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.KeywordBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(view: IView) : BaseViewModel(view) {

    var historyKeywordList: MutableLiveData<MutableList<KeywordBean>> = MutableLiveData()

    fun search(query: String) {
        addHistory(query)
    }

    /**
     * 查询搜索历史
     */
    fun getHistory() {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                AppDatabaseUtil.getInstance().keywordDao().getAllSearchKeyword()
            }
            // The coroutine resumes on the main dispatcher after the IO read, so the value can be
            // set directly.
            historyKeywordList.value = list
        }
    }

    /**
     * 获取热搜词
     */
    fun getHotKeyword(onSuccess: (List<KeywordBean>) -> Unit) {
        launch({
            RetrofitUtil.newApi.getHotKeyword()
        }, onSuccess)
    }

    /**
     * 添加搜索历史
     */
    private fun addHistory(keywordStr: String) {
        viewModelScope.launch {
            val bean = async (Dispatchers.IO) {
                val bean = KeywordBean(keyword = keywordStr)
                AppDatabaseUtil.getInstance().keywordDao().insert(bean)
                return@async bean
            }.await()

            // This is skipped while the value is null. For example, with 10 entries and a new
            // keyword, the last entry is dropped and the new one goes to index 0, keeping 10
            // entries.
            historyKeywordList.value?.apply {
                if (contains(bean)) {
                    remove(bean)
                } else if (this.size == 10) {
                    removeLast()
                }
                add(0, bean)
                historyKeywordList.postValue(historyKeywordList.value)
            }
        }
    }

    /**
     * 清空历史记录
     */
    fun clearHistory() {
        viewModelScope.async (Dispatchers.IO) {
            AppDatabaseUtil.getInstance().keywordDao().removeAll()
        }
    }

}
