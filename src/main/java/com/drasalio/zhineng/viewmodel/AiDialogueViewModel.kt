/*
 * Backs the AI dialogue screen: getTable and postTable pass a request to BaseViewModel's launch
 * helper, which fills tableData or respMessage. postTableMsgStream reads a streamed reply on the
 * IO dispatcher and hands each piece to a callback whose Int is the number of characters read, -1
 * at end of stream or -2 after any exception.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.AiDialogueTable
import com.drasalio.zhineng.utils.RetrofitUtil
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * AI对话ViewModel
 */
class AiDialogueViewModel(view: IView) : BaseViewModel(view) {

    val tableData = MutableLiveData<List<AiDialogueTable>>()
    val respMessage = MutableLiveData<String>()

    fun getTable(id: String){
        launch({ RetrofitUtil.apiService.getAiWriteTable(id) },tableData)
    }

    fun postTable(message: HashMap<String,String>){
        launch({ RetrofitUtil.apiService.postTableMsg(message) },respMessage, loadingText = "AI生成中...")
    }

    fun postTableMsgStream(id: String, message: String, onSuccess: (String,Int) -> Unit) {
        //获取流式数据
        view.life.async(Dispatchers.IO) {
            var loopTime = 0L
            try {
            RetrofitUtil.streamApi.postTableMsgStream(id, message).run {
                //每隔100毫秒读取一次并回调
                body()?.run {
                    while (true) {
                        // Loops until 100 ms have passed since the previous read; because loopTime
                        // starts at 0, the first read happens at once.
                        if (System.currentTimeMillis() - loopTime < 100){
                            continue
                        }
                        loopTime = System.currentTimeMillis()
                        //读取字符到数组
                        val data = CharArray(9999)
                        // read returns up to 9999 characters, or -1 once the stream ends; that
                        // case is reported as an empty string with -1.
                        val nowRead = charStream().read(data)
                        if (nowRead == -1) {
                            onSuccess("", -1)
                            break
                        }
                        //取实际读到的字符拼成字符串
                        val newContent = data.toList().subList(0, nowRead).joinToString("")
                        if (newContent.contains("flzx300c")){
                            //将新内容按分割符切片 如果切片数量大于1,则取倒数第二个
                            var realContent = newContent.replace("flzx300c", "")
                            // Example: with X as the marker, the chunk "aXbX" splits into
                            // ["a","b",""], so "b" is sent; a chunk made only of markers yields an
                            // empty string.
                            val split = newContent.split("flzx300c")
                            if (split.size > 1){
                                realContent = split[split.size-2].replace("flzx300c","")
                            }
                            onSuccess(realContent.trim(), nowRead)
                        } else if(newContent.contains("code")){
                            //返回code和msg时按错误处理
                            view.life.launch {
                                // A chunk containing "code" is parsed as a BaseResponse and passed
                                // to onRequestFailed; chunks that match neither test are dropped
                                // with no callback.
                                val fromJson = Gson().fromJson(newContent, BaseResponse::class.java)
                                view.onRequestFailed(fromJson.code,fromJson.msg)
                            }
                            break
                        }
                    }
                    // Runs once the loop ends, either at end of stream or after an error chunk.
                    close()
                }
            }
            } catch (e: Exception) {
                onSuccess("网络连接超时，请重试", -2)
            }
        }
    }
}
