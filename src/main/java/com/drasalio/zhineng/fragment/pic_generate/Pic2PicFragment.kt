/*
 * Lets the user pick and crop one gallery image, upload it, pick a style and start an
 * image-to-image generation task. initView fills a list shared with the style adapter and wires
 * the buttons. selectPic runs PictureSelector with a UCrop crop step and uploads the cropped file
 * through the view model, which sets imgUrl and frame. The generate button reads imgUrl, frame and
 * the adapter's currentPos, so it only gets past its image check after an upload callback has set
 * imgUrl. A failed request with code 16 opens the coin purchase screen.
 */
package com.drasalio.zhineng.fragment.pic_generate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.PicGeningActivity
import com.drasalio.zhineng.adapter.Word2PicStyleListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentPic2picBinding
import com.drasalio.zhineng.entity.PicStyleBean
import com.drasalio.zhineng.utils.GlideEngine
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.model.AspectRatio

class Pic2PicFragment : BaseFragment<FragmentPic2picBinding>() {
    companion object {
        fun newInstance(): Pic2PicFragment {
            val bundle = Bundle()
            val fragment = Pic2PicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * One list instance is handed to the adapter and then changed in place, so
     * notifyDataSetChanged shows new items without making a new adapter.
     */
    internal val styleListData by lazy {
        java.util.ArrayList<PicStyleBean>()
    }

    internal val styleListAdapter by lazy {
        Word2PicStyleListAdapter(
            styleListData
        )
    }

    /**
     * Holds the url returned by the upload, not the local file path; the generate button checks it
     * for null or empty.
     */
    internal var imgUrl: String? = null
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[PicGenerateViewModel::class.java]
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentPic2picBinding {
        return FragmentPic2picBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.selectPic.setOnClickListener {
            selectPic()
        }

        binding.rlvSecond.adapter = styleListAdapter
        // The observer is tied to the fragment's lifecycle, so each new style list replaces the
        // old contents completely rather than adding to them.
        viewModel.picStyleListData.observe(this) {
            styleListData.clear()
            styleListData.addAll(it)
            styleListAdapter.notifyDataSetChanged()
            // The label starts from the first style's price until another item is tapped; an empty
            // style list leaves it as it was.
            if (styleListData.isNotEmpty())
                binding.btnGen.text = "立即生成(消耗" + styleListData.get(0).cckPrice + "金币)"
        }
        // Only the label changes here; the chosen index is read later from
        // styleListAdapter.currentPos.
        styleListAdapter.setOnItemClickListener { adapter, view, position ->
            binding.btnGen.text = "立即生成(消耗" + styleListData.get(position).cckPrice + "金币)"
        }
        viewModel.loadPicStyleList()
        binding.btnGen.setOnClickListener {
            if (UserManager.isLogin()) {
                // -1 is treated as no stored task; any other stored id blocks a second request
                // until it is reset.
                if (MMKVUtil.picTaskId != -1) {
                    ToastUtil.show(requireContext(), "已有绘画任务在排队或者运行，请等待结束后重试")
                    return@setOnClickListener
                }
                if (imgUrl.isNullOrEmpty()) {
                    ToastUtil.show(requireContext(), "请选择插入图片")
                    return@setOnClickListener
                }
                // getOrNull turns an index outside the list into null, for example any index while
                // the list is still empty.
                if (styleListData.getOrNull(styleListAdapter.currentPos) == null) {
                    ToastUtil.show(requireContext(), "请选择风格")
                    return@setOnClickListener
                }
                // The callback's id is passed on as taskId together with the style id read at
                // currentPos when the callback runs.
                viewModel.pic2Pic(styleListData.get(styleListAdapter.currentPos).id, imgUrl!!,frame) {
                    val intent = Intent(requireContext(), PicGeningActivity::class.java)
                    intent.putExtra("taskId", it.id)
                    intent.putExtra("styleId", styleListData.get(styleListAdapter.currentPos).id)
                    startActivity(intent)
                }
            } else {
                // Users who are not logged in go to the login flow, and none of the checks above
                // run.
                UserManager.toLogin(requireContext())
            }
        }
        // Clearing imgUrl makes generation ask for a new image again. frame keeps its last value
        // until the next uploaded crop.
        binding.btnClear.setOnClickListener {
            imgUrl = null
            binding.ivPic.setImageDrawable(null)
            binding.selectPicLayout.setVisibility(View.VISIBLE)
            binding.btnClear.setVisibility(View.GONE)
        }
    }

    /**
     * Starts at 0 and is only changed by a completed upload, so a first upload always sets it
     * before generation can pass the image check.
     */
    private var frame = 0
    private fun selectPic() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                // UCrop gets its images through Glide: the url overload loads straight into the
                // view, and the Uri overload returns a bitmap through the callback.
                uCrop.setImageEngine(object : UCropImageEngine {
                    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                        Glide.with(context).load(url).into(imageView)
                    }

                    override fun loadImage(
                        context: Context,
                        url: Uri?,
                        maxWidth: Int,
                        maxHeight: Int,
                        call: UCropImageEngine.OnCallbackListener<Bitmap>?
                    ) {
                        // override caps the decoded size at the bounds UCrop asks for; a failed
                        // load still calls back with null so UCrop is not left waiting.
                        Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url)
                            .into(object : CustomTarget<Bitmap>() {

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    call?.onCall(resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    call?.onCall(null)
                                }

                                // The bitmap has already been handed to UCrop, so there is nothing
                                // to release here.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }
                })
                val options = UCrop.Options()
                options.setToolbarTitle("裁剪")

                val data = ArrayList<AspectRatio>()
                data.add(AspectRatio("9:16", 9f, 16f))
                data.add(AspectRatio("16:9", 16f, 9f))
                data.add(AspectRatio("1:1", 1f, 1f))
                data.add(AspectRatio("3:4", 3f, 4f))
                data.add(AspectRatio("4:3", 4f, 3f))
                // Index 0 makes 9:16 the ratio selected when the crop screen opens.
                options.setAspectRatioOptions(0, *data.toTypedArray())
                options.setShowCropGrid(false)
                options.setShowCropFrame(false)
                options.setToolbarWidgetColor(Color.WHITE)
                // Caps the cropped output at 1000 by 1000 pixels.
                options.withMaxResultSize(1000, 1000)
                options.setToolbarColor(Color.parseColor("#FF2C2C32"))
                options.setStatusBarColor(Color.parseColor("#FF2C2C32"))
                uCrop.withOptions(options)
                // Starting with the selector's fragment and requestCode returns the crop result to
                // PictureSelector, which then calls onResult.
                uCrop.start(fragment.requireActivity(), fragment, requestCode)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // An empty or null result changes nothing, so the picker layout stays visible.
                    if (result != null && result.size > 0) {
                        binding.selectPicLayout.setVisibility(View.INVISIBLE)
                        val localMedia = result.get(0)
                        val cropResultAspectRatio = localMedia!!.cropResultAspectRatio
                        // Map the cropped aspect ratio to the frame type sent to the server
                        val cropFrame = if (cropResultAspectRatio in 0.5f..0.6f) {
                            4
                        } else if (cropResultAspectRatio in 1.6f..1.8f) {
                            3
                        } else if (cropResultAspectRatio in 1.2f..1.4f) {
                            0
                        } else if (cropResultAspectRatio in 0.7f..0.8f) {
                            1
                        } else {
                            2
                        }
                        Log.e(TAG, "onResult: " + cropFrame)
                        // The cropped file at cutPath is what gets uploaded, and the same local
                        // file is shown as the preview.
                        viewModel.uploadFile(localMedia.cutPath) { jsonObject ->
                            Glide.with(this@Pic2PicFragment).load(localMedia.cutPath)
                                .into(binding.ivPic)
                            imgUrl = jsonObject?.get("url")?.asString
                            // The frame changes only with the image it belongs to, so a failed
                            // upload keeps the previous image's url and frame together.
                            frame = cropFrame
                            binding.btnClear.setVisibility(View.VISIBLE)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Other codes get only the base handling.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (code == 16) {
            startActivity(Intent(requireContext(), CoinBuyActivity::class.java))
        }
    }
}
