/*
 * Manages chat roles and their conversations: catalogue and role actions go through the base
 * launch helper into LiveData or callbacks, while local role and message storage goes through
 * AppDatabaseUtil DAOs on IO coroutines. stream builds a history payload from currentMessageList,
 * posts it with the new message, then reads the response in chunks and reports each through a
 * callback whose second argument is a size or a status (-1 end, -2 failure). The companion maps
 * are shared by every instance. The volatile isStopStream flag is set from outside and consumed by
 * the running stream loop. Chat history comes either from pairs cached in MMKVUtil or from
 * loadChatHistory.
 */
package com.drasalio.zhineng.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.ChatPair
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.RoleClassifyItemBean
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.entity.RoleListBean
import com.drasalio.zhineng.entity.StreamMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.UserManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class RoleViewModel(view: IView) : BaseViewModel(view) {
    companion object {
        /**
         * Shared by all instances and keyed by role id string; when stream meets an error
         * response, an entry here receives the error fields instead of streamFailure being called.
         */
        internal val messageMap = HashMap<String, StreamMessage>()
        /**
         * Shared by all instances and keyed by string; only exposed through getCoroutineMap here.
         */
        internal val coroutineMap = HashMap<String, Deferred<Any>>()
        fun getMessageMap(): HashMap<String, StreamMessage> {
            return messageMap
        }
        fun getCoroutineMap(): HashMap<String, Deferred<Any>> {
            return coroutineMap
        }
    }

    /**
     * Written by setStopStream and read by stream's IO loop, so volatile makes the write visible
     * there; the loop resets it to false after closing the body, so one request stops one stream.
     */
    @Volatile
    internal var isStopStream = false

    fun isStopStream(): Boolean {
        return isStopStream
    }

    fun setStopStream(isStopStream: Boolean) {
        this.isStopStream = isStopStream
    }
    val roleClassifyData = MutableLiveData<List<RoleClassifyItemBean>>()
    val roleListData = MutableLiveData<RoleListBean>()
    val myRoleListData = MutableLiveData<List<MyRoleBean>>()
    /**
     * Read by stream to build the history payload and emptied by clearHistory and refreshChat;
     * getCurrentMessageList hands out this same list.
     */
    internal val currentMessageList = arrayListOf<MyMessage>() //当前对话列表
    fun getClassify() {
        launch(
            { fetchClassify() },
            roleClassifyData
        )
    }

    fun getRoleList(
        page: Int,
        keyword: String? = null,
        classifyId: Int? = null,
        isRecommend: Int? = null
    ) {
        launch(
            { requestRoleList(page, keyword, classifyId, isRecommend) },
            roleListData,
            isShowLoading = false
        )
    }

    fun addMyRole(roleItem: RoleItemBean, onSuccess: () -> Unit) {
        launch(
            { requestAddMyRole(roleItem) },
            RoleViewModelAddMyRoleCallback(onSuccess, this)
        )
    }


    fun getMyRoleList(page: Int) {
        // A non-null result is copied with toMutableList before the private getMyRoleNative
        // reverses it, so the fetched list itself is not reordered.
        launch(
            { fetchMyRoleList(page) },
            {
                if (it != null) {
                    getMyRoleNative(it.toMutableList())
                }
            }
        )
    }
    fun getMyRoleNative(id: Int, onSuccess: (MyRoleBean) -> Unit) {
        viewModelScope.async( Dispatchers.IO) {
           loadMyRoleNative( id, onSuccess)
        }
    }

    fun getSameQuestion(
        question: String,
        roleId: Int,
        msg: MyMessage,
        onSuccess: (String) -> Unit
    ) {
        // Runs in a MainScope, not viewModelScope, so clearing the view model does not cancel this
        // lookup.
        MainScope().async(Dispatchers.IO) {
           fetchSameQuestion( question, roleId, msg, this@RoleViewModel, onSuccess)
        }
    }

    fun clearHistory(key: Int) {
        viewModelScope.async(Dispatchers.IO) {
            // Order matters: memory, then stored messages for the key, then the role row is reset
            // so its preview shows the role's opening message.
            currentMessageList.clear()
            AppDatabaseUtil.getInstance().messageDao().removeAllChat(key.toString())
            AppDatabaseUtil.getInstance().myRoleDao().getMyRole(key).apply {
                lastMsg = getOpenaiRole?.message
                try {
                    // createdAt must be yyyy-MM-dd HH:mm:ss and is read in the device time zone; a
                    // null or unparsable value throws and lastMsgTime falls back to now.
                    lastMsgTime =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt!!).time
                } catch (e: Exception) {
                    lastMsgTime = System.currentTimeMillis()
                }
                AppDatabaseUtil.getInstance().myRoleDao().updateMyRoles(this)
            }
        }
    }

    fun getRoleDetail(roleId: Int, onSuccess: (detail: RoleItemBean) -> Unit) {
        launch(
            { requestRoleDetail(roleId) },
            roleDetailCallback(onSuccess)
        )
    }

    fun roleLike(roleId: Int, type: Int, onSuccess: () -> Unit) {
        launch(
            { requestRoleLike(roleId, type) },
            roleLikeCallback(onSuccess)
        )
    }

    /**
     * Reverses the caller's list in place. When logged out, every role gets the current time as
     * lastMsgTime and the list is posted without going through syncMyRoleNative.
     */
    private fun getMyRoleNative(list: MutableList<MyRoleBean>) {
        // Reversal happens before either branch, so both the logged-out post and syncMyRoleNative
        // see the reversed order.
        list.reverse()
        if (!UserManager.isLogin()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val role = iterator.next()
                role.lastMsgTime = System.currentTimeMillis()
            }
            myRoleListData.postValue(list)
            return
        }
        // Logged-in users get the list merged through syncMyRoleNative instead of being posted
        // directly.
        viewModelScope.launch {
            syncMyRoleNative( list)
        }

    }

    internal fun addMyRoleNative(roleItemBean: MyRoleBean) {
        viewModelScope.launch {
            insertMyRoleNative( roleItemBean, this@RoleViewModel)
        }

    }
    fun updateMyRole(myRoleBean: MyRoleBean) {
        viewModelScope.launch {
            updateMyRoleNative( myRoleBean)
        }

    }

    fun delMyRole(myRoleBean: MyRoleBean, function: () -> Unit) {
        launch(
            { requestDelMyRole( myRoleBean) },
            RoleViewModelDelMyRoleCallback( function, this, myRoleBean)
        )
    }

    internal fun delMyRoleNative(myRoleBean: MyRoleBean) {
        viewModelScope.launch {
            deleteMyRoleNative( myRoleBean)
        }
    }

    fun getCurrentMessageList(): ArrayList<MyMessage> {
        return currentMessageList
    }

    fun resumeStream(id: String, onSuccess: (msg:String,size:Int) -> Unit) {
        // Tied to the view's lifecycle scope rather than the view model's.
        view.life.async(Dispatchers.IO) {
            resumeStreamMessages( id, this@RoleViewModel, onSuccess)
        }

    }

    fun addCollect(message: String, onSuccess: (Any) -> Unit, onFailed: (Int, String?, Any?) -> Unit) {
        launch(
            { requestAddCollect(message) }, onSuccess, onFailed
        )
    }

    fun delMsg(myMessage: MyMessage) {
        //删除当前对话和历史对话
        viewModelScope.async(Dispatchers.IO) {
            deleteMessageNative(myMessage)
        }

    }

    fun stream(msg: String, id: String, successCallback: (String,Int) -> Unit) {
        // The holder lets the callback built by streamOnSuccess reach the Deferred, which is only assigned
        // after that callback exists.
        val deferred = Ref.ObjectRef<Deferred<Any>?>()
        val onSuccess = streamOnSuccess(id, deferred, successCallback)
        // Assigned after onSuccess is built, which is why the Ref holder is needed.
        deferred.element = MainScope().async(Dispatchers.IO) {
            try {
                val list = ArrayList<Map<String, String?>>()
                var map = hashMapOf<String, String?>()
                // A SEND_SUCCEED message at index i gives my_msg and, when i+1 exists, chatgpt_msg
                // from the next message; any other status starts a fresh map. E.g. [sent A,
                // received B, sent C] gives [{A,B},{C}].
                currentMessageList.forEachIndexed { index, m ->
                    if (m.status == IMessage.MessageStatus.SEND_SUCCEED) {
                        map["my_msg"] = m.text
                        if (currentMessageList.size > index + 1) {
                            map["chatgpt_msg"] = currentMessageList[index + 1].text
                        }
                        list.add(map)
                    } else {
                        map = hashMapOf()
                    }
                }
                var messageJson = Gson().toJson(list)
                val role= AppDatabaseUtil.getInstance().myRoleDao().getMyRole(id.toInt())
                // Keeps only the newest talkNumber pairs: 5 pairs with talkNumber 3 sends indices
                // 2..4; talkNumber 0 sends an empty array.
                if (list.size> role.talkNumber){
                    messageJson = Gson().toJson(list.subList(list.size- role.talkNumber, list.size))
                }
                val response =
                    RetrofitUtil.streamNewApi.stream(id, msg, messageJson)
                var time = 0L
                val responseBody = response.body()
                if (responseBody != null) {
                    while (true) {
                        // Checked on every loop pass, before the timing gate, so a stop is handled
                        // without waiting for the next read.
                        if (isStopStream){
                            responseBody.close()
                            isStopStream=false
                            break
                        }
                        // poll the stream at most once every 100 ms
                        if(System.currentTimeMillis()-time>=100){
                            time=System.currentTimeMillis()
                        }else{
                            continue
                        }
                        // A read returns up to 99999 chars. size is the count actually read, and
                        // -1 means the stream has ended, which is passed on as -1.
                        val chars = CharArray(99999)
                        val size = responseBody.charStream().read(chars)
                        if (size == -1) {
                            onSuccess("",-1)
                            break
                        }
                        // Only the first size chars of the buffer are meaningful; the rest stays
                        // from allocation.
                        var chunk = chars.toList().subList(0, size).joinToString("")
                        Log.e("TAG", "stream: $chunk")
                        // The text reported is the second-to-last segment around the marker: with
                        // marker M, aMbM splits into a, b, empty and yields b; abcM yields abc.
                        if (chunk.contains("flzx300c")){
                            val replace = chunk.replace("flzx300c", "")
                            val split = chunk.split("flzx300c")
                            var msg = replace
                            if (split.size>1) {
                                 msg = split[split.size-2].replace("flzx300c", "")
                            }
                            onSuccess(msg.trim(),size)
                        }else if (chunk.contains("code")) {
                            try {
                                val response: BaseResponse<Any> = Gson().fromJson(
                                    chunk,
                                    BaseResponse::class.java as Type
                                )
                                // An existing entry records the failure for later; otherwise
                                // streamFailure builds a handler that is run with the launched
                                // coroutine's scope.
                                if (messageMap.containsKey(id) &&messageMap[id]!=null) {
                                    messageMap[id]!!.isSuccess = false
                                    messageMap[id]!!.code = response.code
                                    messageMap[id]!!.msg = response.msg
                                } else {
                                    view.life.launch {
                                        streamFailure( this@RoleViewModel, response)(this)
                                    }
                                }
                                break
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A chunk that cannot be parsed as BaseResponse is reported with
                                // the same -2 message used for missing bodies and exceptions.
                                onSuccess("网络连接超时，请输入“继续”进行续写", -2)
                                break
                            }
                        }

                    }
                    // Reached after any break, so the body is closed on stop, end, error and parse
                    // failure alike.
                    responseBody.close()
                } else onSuccess("网络连接超时，请输入“继续”进行续写", -2)
            } catch (e: Exception) {
                e.printStackTrace()
                onSuccess("网络连接超时，请输入“继续”进行续写", -2)
            }
        }
    }

    fun updateMyRoleSetting(role: MyRoleBean) {
        // The local copy is updated only after the server call succeeds.
        launch(
            { requestUpdateMyRoleSetting( role) },
            {
                updateMyRole(role)
            }
        )
    }

    fun saveChat(sendMsg: MyMessage, key: String) {
        sendMsg.key = key
        // A reply still arriving is not stored; key is set even when saving is skipped.
        if (sendMsg.messageStatus == IMessage.MessageStatus.RECEIVE_GOING) {
            return
        }
        MainScope().async(Dispatchers.IO) {
            saveChatNative( sendMsg)
        }

    }

    internal val historyChat = MutableLiveData<ArrayList<MyMessage>>()


    fun initCurrentMessageList(key: String) {
        // When a refresh is recorded for this key, nothing is loaded and currentMessageList is
        // left unchanged.
        if (MMKVUtil.getChatRefresh(key)) {
            return
        }
        view.life.async(Dispatchers.IO){
            loadLastMessages( key, this@RoleViewModel)
        }

    }

    fun refreshChat(home: String) {
        // The list is cleared before the refresh flag is saved, so a later initCurrentMessageList
        // for the same key skips reloading.
        currentMessageList.clear()
        MMKVUtil.saveRefresh(home)
    }

    fun getHistoryChat(): MutableLiveData<ArrayList<MyMessage>> {
        return historyChat
    }

    fun getChatHistory(key: String) {
        val chatPairs = MMKVUtil.getChatPairs(key)
        val chatPairList = arrayListOf<ChatPair>()
        // With no cached pairs, history is loaded through loadChatHistory. Otherwise each pair
        // becomes a sent message followed by a received message, in that order.
        if (chatPairs.isNullOrEmpty()) {

            viewModelScope.async(Dispatchers.IO) {
                loadChatHistory( key)
            }
        } else {
            val chatHistoryList = arrayListOf<MyMessage>()
            // Each array element becomes a ChatPair and then a SEND_SUCCEED message followed by a
            // RECEIVE_SUCCEED message, so n pairs yield 2n messages.
            Gson().fromJson(chatPairs, JsonArray::class.java).forEach {
                val chatPair = Gson().fromJson(it, ChatPair::class.java)
                chatPairList.add(chatPair)
                val sendMessage = MyMessage(
                    chatPair.send,
                    IMessage.MessageType.SEND_TEXT.ordinal,
                    IMessage.MessageStatus.SEND_SUCCEED,
                    key = key
                )
                val receiveMessage = MyMessage(chatPair.receive,
                    IMessage.MessageType.RECEIVE_TEXT.ordinal,
                    IMessage.MessageStatus.RECEIVE_SUCCEED,
                    key = key
                )
                chatHistoryList.add(sendMessage)
                chatHistoryList.add(receiveMessage)
            }
            // Posted before saving, so observers get the history without waiting for the database
            // write.
            historyChat.postValue(chatHistoryList)
            viewModelScope.async(Dispatchers.IO) {
                saveChatHistory(chatHistoryList, key)
            }

        }
    }

    fun getMyRoleNativeByRoleId(id: Int, function: (MyRoleBean?) -> Unit) {
        viewModelScope.async (Dispatchers.IO) {
            // Needs a logged-in user; a null user id throws inside this coroutine, and a role with
            // no matching getOpenaiRole id gives null.
            var role =  AppDatabaseUtil.getInstance().myRoleDao()
                .getAllMyRoleDao( UserManager.currentUser?.user?.id!!).firstOrNull { it.getOpenaiRole?.id==id }
            // The lookup runs on IO, but the callback is delivered through a viewModelScope
            // launch, which uses the main dispatcher.
            viewModelScope.launch {
                notifyMyRole( function, role)
            }
        }

    }
}
