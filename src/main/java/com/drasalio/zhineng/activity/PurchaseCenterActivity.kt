/*
 * Shows a purchase screen with a list of goods loaded through the view model, a user strip that
 * scrolls sideways on its own, and a choice between two payment types. Tapping buy checks for
 * login and a bound mobile number. It then sends the selected goods id and the current type to
 * viewModel.pay. The order observer hands the result to wxPay or aliPay according to that type.
 * Success arrives through the Alipay callback or through onNewIntent. Both call paySuccess, which
 * refreshes the user and closes the screen once roleType rises above 1.
 */
package com.drasalio.zhineng.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.adapter.PurchaseCenterVipUserListAdapter
import com.drasalio.zhineng.adapter.PurchaseListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityPurchaseCenterBinding
import com.drasalio.zhineng.entity.Goods
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.PurchaseCenterViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseCenterActivity : BaseActivity<ActivityPurchaseCenterBinding>() {


    companion object {
        fun toThis(context: Context){
            val intent = Intent(context, PurchaseCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    val viewModel: PurchaseCenterViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(PurchaseCenterViewModel::class.java)
    }

    /**
     * Shared by both adapters and filled only by the goodsData observer, so it is empty until
     * loading completes.
     */
    private val goodsData = arrayListOf<Goods>()
    private val purchaseListAdapter = PurchaseListAdapter(goodsData)

    /**
     * Set by the radio group listener to 1 when the rbWechat button is checked and to 2 for any
     * other button. It is read again when the order arrives, not only when the order is placed.
     */
    private var currentType = 1 // 1微信 2 支付宝

    override fun viewInflater(inflater: LayoutInflater): ActivityPurchaseCenterBinding {
        QMUIStatusBarHelper.translucent(this)
        return ActivityPurchaseCenterBinding.inflate(inflater)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra reads as 0, so only an explicit payResult of 1 counts as success.
        if (intent != null && intent.getIntExtra("payResult", 0) == 1){
            paySuccess()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The status bar is made translucent in viewInflater, so the title is pushed down by the
        // status bar height to stay clear of it.
        val layoutParams = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = QMUIDisplayHelper.getStatusBarHeight(this)

        OneKeyLoginHelper.INSTANCE.accelerateLoginPage()

        // Both the old and the new position are redrawn, so the previous item loses its selection
        // and the tapped one gains it. Tapping the current item just redraws it twice.
        purchaseListAdapter.setOnItemClickListener { _, _, position ->
            val previousPos = purchaseListAdapter.currentPos
            purchaseListAdapter.currentPos = position
            purchaseListAdapter.notifyItemChanged(previousPos)
            purchaseListAdapter.notifyItemChanged(purchaseListAdapter.currentPos)
        }


        initUserList()

        binding.tvContact.setOnClickListener {
            OtherUtils.wxCustomerService()
        }

        binding.rlvList.adapter = purchaseListAdapter


        binding.rgPayType.setOnCheckedChangeListener { _, checkedId ->
            currentType = if (checkedId == binding.rbWechat.id){
                1
            }else{
                2
            }
        }

        binding.btnBuy.setOnClickListener {
            if (!UserManager.isLogin()) {
                ToastUtil.show(this, "请先登录")
                UserManager.toLogin(this)
                return@setOnClickListener
            }
            val user = UserManager.currentUser
            val mobile = user?.user?.mobile
            if (mobile.isNullOrEmpty()) {
                ToastUtil.show(this, "请先绑定手机号")
                OneKeyLoginHelper.INSTANCE.showLogin(this) {
                }
                return@setOnClickListener
            }

            // currentPos indexes goodsData directly, so this expects the goods list to have been
            // loaded.
            pay(goodsData[purchaseListAdapter.currentPos])
        }

        viewModel.goodsData.observe(this, Observer {
            // Appends without clearing the list, then redraws the whole goods list.
            goodsData.addAll(it)
            purchaseListAdapter.notifyDataSetChanged()
        })

        viewModel.orderData.observe(this, Observer {
            if (currentType == 1){
                OtherUtils.wxPay(it.pay)
            }else{
                // Only the code "9000" leads to paySuccess. Any other code shows the returned
                // message and keeps the screen open.
                OtherUtils.aliPay(this, it.res){code, msg ->
                    if (code == "9000"){
                        paySuccess()
                    }else{
                        ToastUtil.show(this, msg)
                    }
                }
            }
        })

        viewModel.loadGoodsData()
    }

    /**
     * Created in initUserList and read by the scroll listener, so its canScroll flag is the switch
     * that pauses and resumes the strip.
     */
    var autoScrollRunnable: AutoScrollRunnable? = null
    private var userListIsStart = false
    private fun initUserList(){
        autoScrollRunnable = AutoScrollRunnable(binding.listUsers)

        autoScrollRunnable!!.canScroll = true

        binding.listUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging pauses the automatic scroll. Once the list is idle again, scrolling
                // resumes after 500 ms.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {// 拖动状态
                    // 拖动中
                    autoScrollRunnable?.canScroll = false
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 空闲状态
                    // 拖动完成

                    if (autoScrollRunnable == null || autoScrollRunnable!!.canScroll){
                        // If scrolling was never paused, there is nothing to resume.
                        return
                    }
                    MainScope().launch {
                        delay(500)
                        autoScrollRunnable?.canScroll = true
                    }
                }
            }
        })

        // Returning true consumes every touch on the list, so touches never reach the
        // RecyclerView's own handling.
        binding.listUsers.setOnTouchListener { _, _ -> true }

        binding.listUsers.adapter = PurchaseCenterVipUserListAdapter(goodsData)
        binding.listUsers.isNestedScrollingEnabled = false
        binding.listUsers.layoutManager?.scrollToPosition(0)
        // The flag makes sure the self-reposting runnable is posted only once.
        if (!userListIsStart){
            binding.listUsers.postDelayed(autoScrollRunnable!!, 1L)
            userListIsStart = true
        }
    }

    fun paySuccess(){
        // The observer is registered before refreshUserData so it can see the refreshed user.
        userViewModel.updateUserData.observe(this, Observer {

             // BaseActivity stores the new user data every time. Only a roleType above 1 counts as the
             // purchase taking effect and closes the screen.
             if (it.roleType > 1){
                 ToastUtil.show(this, "购买成功")
                 this.finish()
             }
        })
        userViewModel.refreshUserData()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Moves the list 3 px to the right on each run and reposts itself with a 1 ms delay. For
     * example, 100 runs with canScroll true move it 300 px.
     */
    class AutoScrollRunnable(val recyclerView: RecyclerView) :
        Runnable {
        var canScroll = true
        override fun run() {
            // Returning without reposting ends the loop once the list has left the window.
            if (!recyclerView.isAttachedToWindow) {
                return
            }
            // While paused, the runnable keeps reposting but does not move, so setting canScroll
            // back to true resumes it without a new post.
            if (canScroll) {
                recyclerView.scrollBy(3, 0)
            }
            recyclerView.postDelayed(this, 1)
        }

    }


    private fun pay(goods: Goods){
        viewModel.pay(currentType, goods.id)
    }
}
