/*
 * Builds the text-to-picture screen, which fills three lists (prompt suggestions, styles, frames)
 * and submits a generation request through PicGenerateViewModel. Prompt and style data arrive
 * through the view model's observed LiveData, after the two load calls at the end of initView. The
 * prompt list shows up to five entries taken from a shuffled full list. The highlighted entry is
 * kept in step with the text field, so editing the text clears the highlight. The generate button
 * checks login, a pending task id, non-empty text and a chosen style before calling word2Pic, then
 * opens the progress screen with the returned task id.
 */
package com.drasalio.zhineng.fragment.pic_generate

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.PicGeningActivity
import com.drasalio.zhineng.adapter.Word2PicFrameListAdapter
import com.drasalio.zhineng.adapter.Word2PicStyleListAdapter
import com.drasalio.zhineng.adapter.Word2PicWordListAdapter
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentWord2picBinding
import com.drasalio.zhineng.entity.PicFrameBean
import com.drasalio.zhineng.entity.PicGenDescBean
import com.drasalio.zhineng.entity.PicStyleBean
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import kotlin.random.Random

class Word2PicFragment: BaseFragment<FragmentWord2picBinding>() {

    companion object{
        fun newInstance(): Word2PicFragment{
            val args = Bundle()
            val fragment = Word2PicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun viewInflater(inflater: LayoutInflater): FragmentWord2picBinding {
        return FragmentWord2picBinding.inflate(inflater)
    }

    /**
     * descListData is the visible subset (at most five) that backs the prompt adapter, while
     * allDescListData holds every prompt received and is reshuffled on each refresh.
     */
    private val descListData by lazy { arrayListOf<PicGenDescBean>() }
    private val allDescListData =  arrayListOf<PicGenDescBean>()
    private val word2PicWordListAdapter by lazy { Word2PicWordListAdapter(descListData) }

    internal val styleListData by lazy { arrayListOf<PicStyleBean>() }
    internal val styleListAdapter by lazy { Word2PicStyleListAdapter(styleListData) }

    /**
     * Created lazily on first use inside initView and scoped to this fragment through
     * ViewModelProvider with the base factory.
     */
    private val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[PicGenerateViewModel::class.java] }

    override fun initView(savedInstanceState: Bundle?) {
        // Frames come from PicFrameBean.getList() rather than the view model, and the generate
        // handler indexes this list by the frame adapter's currentPos.
        val frameListData = PicFrameBean.getList()
        val frameListAdapter = Word2PicFrameListAdapter(frameListData)
        binding.rlvThird.adapter = frameListAdapter
        binding.btnGen.setOnClickListener {
            if(!UserManager.isLogin()){
                UserManager.toLogin(requireContext())
                return@setOnClickListener
            }
            //查询生成任务，如果有任务在生成中则不予提交
            if(MMKVUtil.picTaskId != -1){
                ToastUtil.show(requireContext(), "已有绘画任务在排队或者运行，请等待结束后重试")
                return@setOnClickListener
            }

            if(binding.etDesc.text.toString().trim().isEmpty()){
                ToastUtil.show(requireContext(), "请输入描述词")
                return@setOnClickListener
            }

            //做一下风格选择
            if(styleListData.getOrNull(styleListAdapter.currentPos) == null){
                ToastUtil.show(requireContext(), "请选择风格")
                return@setOnClickListener
            }
            // The callback gets the created task, and its id plus the selected style id are passed
            // to the progress screen as the extras taskId and styleId.
            viewModel.word2Pic(styleListData[styleListAdapter.currentPos].id, binding.etDesc.text.toString(), frameListData[frameListAdapter.currentPos].id){
                startActivity(Intent(requireContext(), PicGeningActivity::class.java).apply {
                    putExtra("taskId", it.id)
                    putExtra("styleId", styleListData[styleListAdapter.currentPos].id)
                })
            }
        }

        binding.etDesc.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter refreshes on every change, including the setText calls made by the
                // random, clear and list-click handlers.
                binding.tvInputNum.text = "${binding.etDesc.text.length}/500"
                // If a suggestion is highlighted and the text no longer equals its prompt, the
                // highlight drops to -1 and only the old row is redrawn. When a handler fills the
                // field with a prompt, the texts match, so the new selection survives.
                if(word2PicWordListAdapter.getCurrentPos() != -1 && binding.etDesc.text.toString() != descListData[word2PicWordListAdapter.getCurrentPos()].prompt){
                    val oldPos = word2PicWordListAdapter.getCurrentPos()
                    word2PicWordListAdapter.setCurrentPos(-1)
                    word2PicWordListAdapter.notifyItemChanged(oldPos)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnRandomInput.setOnClickListener {
            if(descListData.size == 0)
                return@setOnClickListener
            // Random is seeded with the current time, and nextInt(size) gives 0 until size, so
            // three prompts yield 0, 1 or 2. setText runs after setCurrentPos, so the watcher sees
            // matching text and keeps the pick.
            val curOldPos = word2PicWordListAdapter.getCurrentPos()
            word2PicWordListAdapter.setCurrentPos(Random(System.currentTimeMillis()).nextInt(descListData.size))
            binding.etDesc.setText(descListData[word2PicWordListAdapter.getCurrentPos()].prompt)
            word2PicWordListAdapter.notifyItemChanged(curOldPos)
            word2PicWordListAdapter.notifyItemChanged(word2PicWordListAdapter.getCurrentPos())
        }
        binding.btnClear.setOnClickListener {
            binding.etDesc.setText("")
        }


        //风格列表
        binding.rlvSecond.adapter = styleListAdapter
        // Only the button label changes here, showing the tapped style's price, and the submit
        // path reads the selection from styleListAdapter.currentPos.
        styleListAdapter.setOnItemClickListener { adapter, view, position ->
            binding.btnGen.text = "立即生成(消耗${styleListData[position].cckPrice}金币)"
        }
        viewModel.picStyleListData.observe(this){
            styleListData.clear()
            styleListData.addAll(it)
            styleListAdapter.notifyDataSetChanged()
            // After each style load the label shows the first style's price, whatever currentPos
            // holds.
            if (styleListData.isNotEmpty())
                binding.btnGen.text = "立即生成(消耗${styleListData[0].cckPrice}金币)"
        }


        //初始化描述词
        word2PicWordListAdapter.setOnItemClickListener { adapter, view, position ->
            if(position != word2PicWordListAdapter.getCurrentPos()){
                val preIndex = word2PicWordListAdapter.getCurrentPos()
                word2PicWordListAdapter.setCurrentPos(position)
                if(preIndex != -1) {
                    word2PicWordListAdapter.notifyItemChanged(preIndex)
                }
                word2PicWordListAdapter.notifyItemChanged(position)
                binding.etDesc.setText(descListData[position].prompt)
                binding.etDesc.setSelection(binding.etDesc.length())
            }
        }
        binding.btnRefresh.setOnClickListener {
            // The full list is reshuffled and its first five are taken, so eight prompts yield
            // five and four yield all four. The selection resets to -1 because the positions now
            // point at different prompts.
            allDescListData.shuffle()
            descListData.clear()
            if(allDescListData.size > 4) {
                descListData.addAll(allDescListData.subList(0,5))
            }else{
                descListData.addAll(allDescListData)
            }
            word2PicWordListAdapter.setCurrentPos(-1)
            word2PicWordListAdapter.notifyDataSetChanged()
        }
        binding.rlvFirst.adapter = word2PicWordListAdapter
        // Unlike the refresh button, this observer leaves the adapter's currentPos unchanged.
        viewModel.descListData.observe(this){
            descListData.clear()
            allDescListData.clear()
            allDescListData.addAll(it)
            allDescListData.shuffle()
            if(allDescListData.size > 4) {
                descListData.addAll(allDescListData.subList(0,5))
            }else{
                descListData.addAll(allDescListData)
            }
            word2PicWordListAdapter.notifyDataSetChanged()
        }
        // Both loads start after the observers above are attached, so their results reach those
        // handlers.
        viewModel.loadPicStyleList()
        viewModel.getPicGenDescListData()
    }

    /**
     * Failed requests go to the base handling first.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // Only code 16 opens the coin purchase screen; other codes get just the base handling.
        if(code == 16){
            startActivity(Intent(requireContext(), CoinBuyActivity::class.java))
        }
    }
}
