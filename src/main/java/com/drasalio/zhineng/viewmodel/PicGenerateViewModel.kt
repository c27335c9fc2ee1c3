/*
 * Drives the image-generation screens by running picApiService calls through BaseViewModel's
 * launch. Results either land in a MutableLiveData field that the view reads through its getter,
 * or go to a callback supplied by the caller. A typical run uploads a picture, starts a word2Pic
 * or pic2Pic task, and then loads that task's state into taskStateData. Gallery, personal and
 * same-style lists are fetched on demand, and the paged ones take a page number.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.entity.PicGenDescBean
import com.drasalio.zhineng.entity.PicGenTaskBean
import com.drasalio.zhineng.entity.PicLabelBean
import com.drasalio.zhineng.entity.PicSquareListBean
import com.drasalio.zhineng.entity.PicStyleBean
import com.drasalio.zhineng.utils.RetrofitUtil
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PicGenerateViewModel(view: IView) :BaseViewModel(view) {

    internal val picStyleListData = MutableLiveData<List<PicStyleBean>>()
    fun getPicStyleListData() = picStyleListData

    fun loadPicStyleList(){
        launch({ RetrofitUtil.picApiService.getStyleList() },picStyleListData, isShowLoading = false)
    }

    internal val descListData = MutableLiveData<List<PicGenDescBean>>()
    fun getDescListData() = descListData
    fun getPicGenDescListData(){
        launch({ RetrofitUtil.picApiService.getRecommendDescList() },descListData, isShowLoading = false)
    }

    /**
     * Sends the file at filePath as a multipart part named "file" with the fixed file name
     * "name.jpg", together with a "directory" field. The parsed JsonObject is passed to onSuccess.
     */
    fun uploadFile(filePath:String,onSuccess:(JsonObject)->Unit){
        val requestBody =
            RequestBody.create("multipart/form-data".toMediaType(), File(filePath))
        val bodyPart =MultipartBody.Part.createFormData("file", "name.jpg", requestBody)
        val directoryName =MultipartBody.Part.createFormData("directory", "coin_init_img")
        val multipartBody= arrayListOf(directoryName, bodyPart)
        launch({ RetrofitUtil.picApiService.uploadFile(multipartBody) },onSuccess)
    }

    /**
     * isSame defaults to 0 when the caller omits it. The it!! assertion means a null result throws
     * a NullPointerException instead of reaching onSuccess.
     */
    fun word2Pic(styleId:String,prompt:String,frame:Int,isSame:Int=0,onSuccess:(PicGenTaskBean)->Unit){
        launch({ RetrofitUtil.picApiService.word2Pic(styleId = styleId, prompt = prompt, frame = frame, isSame = isSame) }, {
            onSuccess.invoke(it!!)
        })
    }

    /**
     * Like word2Pic, but the source is an image URL, such as one returned by uploadFile, instead
     * of a prompt.
     */
    fun pic2Pic(styleId:String,url:String,frame:Int,onSuccess: (PicGenTaskBean) -> Unit){
        launch({ RetrofitUtil.picApiService.pic2Pic(styleId = styleId, frame = frame, imgUrl = url) }, {
            onSuccess.invoke(it!!)
        })
    }

    /**
     * viewTaskProgress, getTaskDetail and getPicDetail all write here, so observers cannot tell
     * which call produced the current value, and whichever response is set last replaces the
     * others.
     */
    internal val taskStateData = MutableLiveData<PicDetailBean>()
    fun getTaskStateData() = taskStateData
    fun viewTaskProgress(taskId:Int){
        launch({ RetrofitUtil.picApiService.viewTaskProgress(taskId) },taskStateData, isShowLoading = false)
    }

    fun getTaskDetail(taskId:Int){
        launch({ RetrofitUtil.picApiService.getTaskDetail(taskId) },taskStateData)
    }

    fun getPicDetail(taskId: Int){
        launch({ RetrofitUtil.picApiService.getPicDetail(taskId) },taskStateData)
    }

    //////////////图库/////////////////////
    internal val labelListData = MutableLiveData<List<PicLabelBean>>()
    fun getLabelListData() = labelListData
    fun getPicLabelList(){
        launch({ RetrofitUtil.picApiService.getLabelList() },labelListData)
    }

    internal val labelPicList = MutableLiveData<PicSquareListBean>()
    fun getLabelPicList() = labelPicList
    /**
     * Overloads the no-argument getter. Each page's result replaces the previous value rather than
     * adding to it.
     */
    fun getLabelPicList(page:Int,labelId:Int){
        launch({ RetrofitUtil.picApiService.getLabelPicList(page,labelId) },labelPicList, isShowLoading = false)
    }

    //我的
    private val myPicList = MutableLiveData<PicSquareListBean>()
    fun getMyPicList() = myPicList
    fun getMyPicList(page:Int){
        launch({ RetrofitUtil.picApiService.getMyPicList(page) },myPicList, isShowLoading = false)
    }

    internal val samePicListData = MutableLiveData<List<PicDetailBean>>()
    fun getSamePicListData() = samePicListData
    fun getSamePicList(styleId:String){
        launch({ RetrofitUtil.picApiService.getSameStylePicList(stylePic = styleId) },samePicListData)
    }

    /**
     * The response body is not used; onSuccess is called without arguments.
     */
    fun delMyPic(id:Int,onSuccess: () -> Unit){
        launch({ RetrofitUtil.picApiService.delMyPic(id) }, {
            onSuccess.invoke()
        })
    }

}
