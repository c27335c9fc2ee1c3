/*
 * Backs a chat home screen: the `postMsg` overloads, `homeAd`, `getHomePreMessage` and
 * `addCollect` hand a Retrofit call to `BaseViewModel.launch`, which delivers the result to
 * LiveData or callbacks. `currentMessageList` holds the conversation context:
 * `initCurrentMessageList` fills it from the message DAO, `refreshChat` empties it, and `stream`
 * reads it to build the history sent with each streamed question. Chat records are persisted
 * through the DAO from `AppDatabaseUtil`, with MMKV holding a refresh flag and an older cache of
 * chat pairs that `getChatHistory` moves into the database.
 */
package com.drasalio.zhineng.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jiguang.imui.commons.models.IMessage.MessageStatus.RECEIVE_SUCCEED
import cn.jiguang.imui.commons.models.IMessage.MessageStatus.SEND_SUCCEED
import cn.jiguang.imui.commons.models.IMessage.MessageType.RECEIVE_TEXT
import cn.jiguang.imui.commons.models.IMessage.MessageType.SEND_TEXT
import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.AdBean
import com.drasalio.zhineng.entity.ChatPair
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyTipMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeViewModel(view: IView) : BaseViewModel(view) {
    val postMsg = MutableLiveData<String>()
    val historyChat = MutableLiveData<ArrayList<MyMessage>>()
    val preMessage = MutableLiveData<List<MyTipMessage>>()
    /**
     * Plain list written from an IO coroutine in `initCurrentMessageList` and read from another in
     * `stream`, with no locking between them.
     */
    val currentMessageList = ArrayList<MyMessage>()

    fun postMsg(msg: String, isShowloading: Boolean = false) {
        launch<String>({
            RetrofitUtil.apiService.postMsg(msg)
        }, postMsg, isShowLoading = isShowloading)
    }

    /**
     * Same as the single-argument overload, but passes `id` to the API as well; both publish into
     * the same `postMsg` LiveData.
     */
    fun postMsg(id: String, msg: String, isShowloading: Boolean = false) {
        launch<String>({
            RetrofitUtil.apiService.postMsg(id, msg)
        }, postMsg, isShowLoading = isShowloading)
    }

    fun homeAd(onSuccess: (AdBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.homeAd()
        }, onSuccess, false)
    }

    fun getHomePreMessage() {
        launch({
            RetrofitUtil.apiService.getHomePreMessage()
        }, preMessage, isShowLoading = true)
    }

    fun addCollect(
        message: String,
        onSuccess: (Any?) -> Unit,
        onFailed: (code: Int?, msg: String?, data: Any?) -> Unit
    ) {
        launch({
            RetrofitUtil.apiService.addCollect(message)
        }, onSuccess, onFailed)
    }

    fun refreshChat(home: String) {
        currentMessageList.clear()
        // Clears the in-memory context first; while `MMKVUtil.getChatRefresh` returns true for a
        // key, `initCurrentMessageList` loads nothing.
        MMKVUtil.saveRefresh(home)
    }

    fun initCurrentMessageList(key: String) {
        if (MMKVUtil.getChatRefresh(key)) {
            return
        }
        view.life.async(Dispatchers.IO) {
            val lastMessage = AppDatabaseUtil.getInstance().messageDao().getLastMessage(key)
            // `reverse` flips the DAO result in place before it is appended to the context list.
            lastMessage.reverse()
            currentMessageList.addAll(lastMessage)
        }

    }

    //聊天调用
    fun stream(msg: String, id: String? = null, onSuccess: (String, Int) -> Unit) {
        view.life.async(Dispatchers.IO) {

            val list = ArrayList<Any>()
            var map = HashMap<String, String?>()
            // Each `SEND_SUCCEED` message adds a map with its text and the next message's text;
            // any other status starts a new map. Example: `[send A, recv B, send C, recv D]` gives
            // `[{A,B},{C,D}]`.
            currentMessageList.forEachIndexed { index, myMessage ->
                if (myMessage.status == SEND_SUCCEED) {
                    map.put("my_msg", myMessage.text)
                    if (currentMessageList.size > index + 1) {
                        map.put("chatgpt_msg", currentMessageList[index + 1].text)
                    }
                    list.add(map)
                } else {
                    map = HashMap()
                }
            }
            val json = Gson().toJson(list)
            val history =
                if (list.size > 5) Gson().toJson(list.subList(list.size - 6, list.size)) else json
            try {
                val body = RetrofitUtil.streamApi.stream(
                    id,
                    msg,
                    history
                ).body()
                if (body != null) {
                    var time = 0L
                    while (true) {
                        // Busy-waits so the stream is read at most once every 100 ms, taking up to
                        // 9999 chars per read.
                        if (System.currentTimeMillis() - time < 100) {
                            continue
                        }
                        time = System.currentTimeMillis()
                        val result = CharArray(9999)
                        val len = body.charStream().read(result)
                        // End of stream is reported as `("", -1)`; data chunks pass their positive
                        // read length, and `-2` marks failure below.
                        if (len == -1) {
                            onSuccess("", -1)
                            body.close()
                            return@async
                        }
                        val replyStr = result.toList().subList(0, len).joinToString("")
                        if (replyStr.contains("flzx300c")) {
                            var reply: String
                            Log.e("zzzzzzzzz", "stream: $replyStr")
                            reply = replyStr.replace("flzx300c", "")
                            // When a split gives several segments, the second-to-last is used.
                            // Example: `"abc<marker>def<marker>"` splits into `["abc","def",""]`,
                            // so `"def"` is passed.
                            val split = replyStr.split("flzx300c")
                            if (split.size > 1) {
                                reply = split[split.size - 2].replace("flzx300c", "")
                            }
                            onSuccess(reply.trim(), len)
                        } else if (replyStr.contains("code")) {
                            view.life.launch {
                                val fromJson =
                                    Gson().fromJson(replyStr, BaseResponse::class.java)
                                view.onRequestFailed(fromJson.code, fromJson.msg)
                            }
                            body.close()
                            return@async
                        }
                    }

                }
            } catch (e: Exception) {
                // Any exception, including from the request or the reads, reaches `onSuccess` as
                // the fixed timeout text with `-2`.
                onSuccess("网络连接超时，请输入“继续”进行续写", -2)
            }
        }
    }

    //有问答保存数据库
    fun saveChat(sendMsg: MyMessage, receiveMsg: MyMessage, key: String) {
        // Both halves get the conversation key before the insert on the IO dispatcher.
        sendMsg.key = key
        receiveMsg.key = key
        viewModelScope.async(Dispatchers.IO) {
            AppDatabaseUtil.getInstance().messageDao().insert(sendMsg, receiveMsg)
        }
    }

    fun getChatHistory(key: String) {
        //历史聊天
        val allMessage = MMKVUtil.getChatPairs(key)
        val chatPairs = ArrayList<ChatPair>()
        // Only an absent or empty MMKV cache leads to loading from the database.
        if (allMessage.isNullOrEmpty()) {
            //没有缓存就加载数据库的聊天记录
            viewModelScope.async(Dispatchers.IO) {
                val messageList =
                    AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(key)
                messageList.forEach {
                    // Stored records with type 0 get their type from their status: sent becomes
                    // `SEND_TEXT`, anything else `RECEIVE_TEXT`.
                    if (it.type == 0) {
                        it.type =
                            if (it.status == SEND_SUCCEED) SEND_TEXT.ordinal else RECEIVE_TEXT.ordinal
                    }
                }
                historyChat.postValue(ArrayList<MyMessage>(messageList))
            }
        } else {
            //有缓存先设置数据，再保存到数据库
            val arrayList = ArrayList<MyMessage>()
            val jsonArray = Gson().fromJson(allMessage, JsonArray::class.java)
            jsonArray.forEach {
                val chatPair = Gson().fromJson(it, ChatPair::class.java)
                chatPairs.add(chatPair)
                // Each cached pair becomes a send and receive message, in that order, so the list
                // alternates.
                val sendMsg =
                    MyMessage(chatPair.send, SEND_TEXT.ordinal, SEND_SUCCEED, key = key)
                val receiveMsg = MyMessage(
                    chatPair.receive,
                    RECEIVE_TEXT.ordinal,
                    RECEIVE_SUCCEED,
                    key = key
                )
                arrayList.add(sendMsg)
                arrayList.add(receiveMsg)
            }
            // The cached messages are posted before the database write starts, so the screen does
            // not wait for the insert.
            historyChat.postValue(arrayList)
            //缓存数据保存到数据库
            viewModelScope.async(Dispatchers.IO) {
                try {
                    AppDatabaseUtil.getInstance().messageDao().insert(*arrayList.toTypedArray())
                    // The cache entry is removed only after the insert succeeds; if the insert
                    // throws, the cache stays and the next call converts it again.
                    MMKV.defaultMMKV().remove("chat_pairs_" + key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun delMsg(myMessage: MyMessage) {
        viewModelScope.async(Dispatchers.IO) {
            try {
                val messageDao = AppDatabaseUtil.getInstance().messageDao()
                // A null `msgId` throws inside the try, so it is only printed, like any DAO
                // failure.
                messageDao.delMessage(myMessage.msgId!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
