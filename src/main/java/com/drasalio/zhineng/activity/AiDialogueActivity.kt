package com.drasalio.zhineng.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drasalio.zhineng.adapter.AiDialogueTableListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityAiDialogueBinding
import com.drasalio.zhineng.databinding.ActivityAiDialogueResultBinding
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.entity.AiDialogueTable
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.AiDialogueViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * AI writing for one template (the "item" extra from AiCreateFragment): the form from
 * get-ai-write-table, then the text streamed from post-table-msg-stream on the result layout.
 * Back from the result returns to the filled form.
 */
class AiDialogueActivity : BaseActivity<ActivityAiDialogueBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[AiDialogueViewModel::class.java]
    }

    private lateinit var item: AiCreateItem
    private lateinit var resultBinding: ActivityAiDialogueResultBinding
    private val tableList = mutableListOf<AiDialogueTable>()
    private var isShowingResult = false
    private var isGenerating = false

    /** The form values last sent, kept so "generate again" resends them. */
    private var message = ""

    override fun viewInflater(inflater: LayoutInflater): ActivityAiDialogueBinding {
        return ActivityAiDialogueBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        item = intent.getParcelableExtra("item")!!
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc.ifEmpty { item.subTitle }
        binding.rlvList.adapter = AiDialogueTableListAdapter(tableList)

        viewModel.tableData.observe(this) {
            tableList.clear()
            tableList.addAll(it)
            binding.rlvList.adapter?.notifyDataSetChanged()
        }
        viewModel.getTable(item.id)

        resultBinding = ActivityAiDialogueResultBinding.inflate(layoutInflater)
        resultBinding.tvTitle.text = item.title
        resultBinding.backBtn.setOnClickListener { onBackPressed() }
        resultBinding.btnCopy.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, resultBinding.tvContent.text.toString())
        }
        resultBinding.btnRefresh.setOnClickListener {
            if (!isGenerating) generate()
        }

        binding.btnCommit.setOnClickListener { submit() }
    }

    private fun submit() {
        // The first required row left empty is named in the message.
        val empty = tableList.firstOrNull { it.isMust == 1 && it.defaultValue.isBlank() }
        if (empty != null) {
            ToastUtil.show(this, "请填写${empty.title}")
            return
        }
        if (!UserManager.isLogin()) {
            UserManager.toLogin(this)
            return
        }
        // Sent as a JSON object of row title to entered or chosen value, in form order.
        val values = LinkedHashMap<String, String>()
        tableList.forEach { values[it.title] = it.defaultValue }
        message = Gson().toJson(values)
        setContentView(resultBinding.root)
        isShowingResult = true
        // A stream still running (back was pressed during it) keeps going on the result page.
        if (!isGenerating) generate()
    }

    private fun generate() {
        isGenerating = true
        resultBinding.tvContent.text = ""
        resultBinding.btnRefresh.isEnabled = false
        viewModel.postTableMsgStream(item.id, message) { text, status ->
            // The stream is read off the main thread; views are updated on it.
            lifecycleScope.launch { updateResult(text, status) }
        }
    }

    /**
     * status -1 ends the stream, -2 ends it with text as an error message; any other value is a
     * chunk holding the whole text so far.
     */
    private fun updateResult(text: String, status: Int) {
        if (status == -1 || status == -2) {
            if (status == -2) ToastUtil.show(this, text)
            if (resultBinding.tvContent.text.isEmpty()) resultBinding.tvContent.text = "生成失败，请重试"
            finishGenerating()
        } else {
            resultBinding.tvContent.text = text
        }
    }

    private fun finishGenerating() {
        isGenerating = false
        resultBinding.btnRefresh.isEnabled = true
    }

    /**
     * A code from the stream (e.g. 2 login, 10 no free tries left) ends generation; the base class
     * shows the message and handles logging in again.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        if (isGenerating) {
            resultBinding.tvContent.text = msg ?: "生成失败，请重试"
            finishGenerating()
        }
        super.onRequestFailed(code, msg)
    }

    override fun onBackPressed() {
        if (isShowingResult) {
            isShowingResult = false
            setContentView(binding.root)
        } else {
            super.onBackPressed()
        }
    }
}
