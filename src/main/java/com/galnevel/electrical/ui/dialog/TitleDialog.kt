/*
 * A small dialog that shows a title, a content view preset to the hint text, and confirm and
 * cancel buttons. Values passed to the constructor are kept in fields, and onCreate copies them
 * onto the views. The chainable setters update the fields and, once the views exist, the views as
 * well, so they can be used before or after the dialog is shown. Confirm passes the trimmed
 * content to its listener and then closes the dialog.
 */
package com.galnevel.electrical.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.galnevel.electrical.R

class TitleDialog(
    context: Context,
    private var title: String = "标题",
    private var hint: String = "内容",
    private var confirmText: String = "确定",
    private var cancelText: String = "取消",
    private var onConfirmListener: ((String) -> Unit)? = null,
    private var onCancelListener: (() -> Unit)? = null
) : Dialog(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_title)

        // initViews must run first, because the other two steps read the lateinit views and would
        // throw UninitializedPropertyAccessException otherwise.
        initViews()
        setupClickListeners()
        setDialogStyle()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)

        tvTitle.text = title
        tvContent.text = hint
        // The content gets the hint as both its text and its hint, so the hint only shows once
        // that text is cleared.
        tvContent.hint = hint

        btnConfirm.text = confirmText
        btnCancel.text = cancelText
        // An empty cancel label hides the button, leaving confirm as the only button.
        if (cancelText.isEmpty()) {
            btnCancel.visibility = View.GONE
        } else {
            btnCancel.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        // 确定按钮点击
        btnConfirm.setOnClickListener {
            // The text is trimmed, so " 12 " is passed on as "12".
            val content = tvContent.text.toString().trim()
            onConfirmListener?.invoke(content)
            // Dismissal comes after the listener call, so the listener runs while the dialog is
            // still on screen.
            dismiss()
        }

        // 取消按钮点击
        btnCancel.setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }
    }

    private fun setDialogStyle() {
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Closing with the back key or an outside tap does not call the onCancelListener lambda,
        // which only the cancel button triggers.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    // 设置标题
    fun setTitle(title: String): TitleDialog {
        this.title = title
        // Before onCreate, only the field is stored, and initViews applies it later.
        if (::tvTitle.isInitialized) {
            tvTitle.text = title
        }
        return this
    }

    // 设置提示文字
    fun setHint(hint: String): TitleDialog {
        this.hint = hint
        if (::tvContent.isInitialized) {
            tvContent.text = hint
            tvContent.hint = hint
        }
        return this
    }

    // 设置确定按钮文字
    fun setConfirmText(text: String): TitleDialog {
        this.confirmText = text
        if (::btnConfirm.isInitialized) {
            btnConfirm.text = text
        }
        return this
    }

    // 设置取消按钮文字
    fun setCancelText(text: String): TitleDialog {
        this.cancelText = text
        if (::btnCancel.isInitialized) {
            btnCancel.text = text
        }
        return this
    }

    // 设置确定按钮监听
    fun setOnConfirmListener(listener: (String) -> Unit): TitleDialog {
        this.onConfirmListener = listener
        return this
    }

    // 设置取消按钮监听
    fun setOnCancelListener(listener: () -> Unit): TitleDialog {
        this.onCancelListener = listener
        return this
    }

    // 获取输入内容
    fun getInputText(): String {
        // Before onCreate there is no view to read, so an empty string is returned.
        return if (::tvContent.isInitialized) {
            tvContent.text.toString().trim()
        } else {
            ""
        }
    }
}
