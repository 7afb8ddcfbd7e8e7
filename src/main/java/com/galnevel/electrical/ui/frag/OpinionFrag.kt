/*
 * Collects feedback text and a contact entry, checks both, then sends one combined string to the
 * customer advise service while a lazily built loading popup is shown. onClick reads the two
 * fields and hands them to commit. commit adds membership, device code and an optional user id
 * before posting. The listener closes the popup, then either finishes the host activity or shows
 * the error code and message.
 */
package com.galnevel.electrical.ui.frag

import android.view.Gravity
import android.view.View
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.load
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragOpinionBinding
import com.galnevel.electrical.utils.StoreUtils
import com.zszmsdk.ZszmSdk
import com.zszmsdk.ZszmSdkListener
import com.zszmsdk.webservice.CustomerWebService

/**
 * 意见反馈
 */
@Router(event = "意见反馈", path = "")
class OpinionFrag : BaseFragment<FragOpinionBinding>() {

    /**
     * Built on first show; both result callbacks check isShow before dismissing, so a result
     * arriving after the popup is gone does nothing extra.
     */
    private val loading: LoadingPopupView by lazy { mContext.load("提交中...") }

    override fun initView() {
        super.initView()
    }


    @OnClick
    private fun onClick(view: View) {
        val phone: String = viewBind.phone.getText().toString()
        val input: String = viewBind.input.getText().toString()
        // Content is checked before contact, so with both fields empty only the content prompt
        // appears.
        if (viewBind.input.getText().isNullOrEmpty()) {
            ToastUtils.showShort("请输入反馈内容~")
            return
        }
        if (viewBind.phone.getText().isNullOrEmpty()) {
            ToastUtils.showShort("请输入联系方式~")
            return
        }
        KeyboardUtils.hideSoftInput(activity)
        loading.show()
        commit(phone, input)
    }

    /**
     * 提交
     */
    fun commit(connectMobile: String, connectContent: String) {
        // Example: member true, contact 138, content hi, device D1, user id u9 gives "vip:是,
        // 联系方式:138, 反馈内容:hi, 设备号:D1 ,用户ID:u9"; with no user id the string ends in the space after
        // D1.
        val userIdSuffix = if (ObjectUtils.isNotEmpty(StoreUtils.getUserAppId())) {
            ",用户ID:" + StoreUtils.getUserAppId()
        } else {
            ""
        }
        val deviceCode = ZszmSdk.getInstance().appProfile.getdDeviceCode()
        val content =
            "vip:" + (if (StoreUtils.getSynIsMember()) "是" else "否") + ", 联系方式:" + connectMobile + ", 反馈内容:" + connectContent + ", 设备号:" + deviceCode + " " + userIdSuffix
        CustomerWebService.customerAdvisePush(
            StoreUtils.getUserAppId(),
            content,
            object : ZszmSdkListener<Boolean?> {
                override fun onSuccess(model: Boolean?) {
                    if (loading.isShow) loading.dismiss()
                    ToastUtils.make().setMode("dark").setGravity(Gravity.CENTER, 0, 0)
                        .show("反馈信息提交成功")
                    activity?.finish()
                }

                override fun onFail(code: String, message: String) {
                    if (loading.isShow) loading.dismiss()
                    ToastUtils.showShort("反馈失败,错误码" + code + "," + message)
                }
            })
    }

    /**
     * Only the submit view is listed, and onClick never inspects its view argument, so every call
     * it receives is handled as a submit.
     */
    override fun clickIds(): IntArray = intArrayOf(R.id.submit)
}
