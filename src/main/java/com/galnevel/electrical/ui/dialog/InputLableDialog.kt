/*
 * Text-entry dialog built on its own layout and view ids. Constructor arguments and the setters
 * supply the title, hint, labels and callbacks. onCreate binds the views and fills them in. Text
 * given to setInputText is also kept in presetText, so text set before show() appears once the
 * views exist. Confirm passes the trimmed input to its callback and dismisses. Cancel runs its
 * callback and dismisses.
 */
package com.galnevel.electrical.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.galnevel.electrical.R

/**
 * 输入弹窗
 */
class InputLableDialog(
    context: Context,
    private var title: String = "标题",
    private var hint: String = "请输入内容",
    private var confirmText: String = "确定",
    private var cancelText: String = "取消",
    private var onConfirmListener: ((String) -> Unit)? = null,
    private var onCancelListener: (() -> Unit)? = null
) : Dialog(context) {

    /**
     * Bound in initViews. Until then, the setters only store values and getInputText returns "".
     */
    private lateinit var tvTitle: TextView
    private lateinit var etInput: EditText
    private lateinit var ivDel: ImageView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView
    /**
     * Holds the last value passed to setInputText. If it is null, initViews leaves the field as
     * the layout defines it.
     */
    private var presetText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, because Android refuses window features after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_input_lable)

        // initViews has to bind the views before setupClickListeners reads them.
        initViews()
        setupClickListeners()
        setDialogStyle()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tvTitle)
        etInput = findViewById(R.id.etInput)
        ivDel = findViewById(R.id.ivDel)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)

        // 设置文本内容
        tvTitle.text = title
        etInput.hint = hint
        btnConfirm.text = confirmText
        btnCancel.text = cancelText
        // Runs after etInput is bound, so setInputText writes the text and moves the cursor to the
        // end. It also stores the same value in presetText again.
        presetText?.let { setInputText(it) }

        // 清空按钮点击事件
        ivDel.setOnClickListener {
            etInput.setText("")
        }
    }

    private fun setupClickListeners() {
        // 确定按钮点击事件
        btnConfirm.setOnClickListener {
            // Trimmed before the callback, so "  x " arrives as "x". Blank input arrives as "".
            val inputText = etInput.text.toString().trim()
            onConfirmListener?.invoke(inputText)
            // Dismissal follows the callback, so the dialog is still showing while the callback
            // runs.
            dismiss()
        }

        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            // This is the only path that runs onCancelListener. Back presses and outside touches
            // cancel without it.
            onCancelListener?.invoke()
            dismiss()
        }
    }

    private fun setDialogStyle() {
        // 设置窗口样式
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
        }

        // 设置点击外部可取消
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): InputLableDialog {
        this.title = title
        // The stored title is what initViews shows if the views are not bound yet.
        if (::tvTitle.isInitialized) {
            tvTitle.text = title
        }
        return this
    }

    /**
     * 设置输入框提示文本
     */
    fun setHint(hint: String): InputLableDialog {
        this.hint = hint
        if (::etInput.isInitialized) {
            etInput.hint = hint
        }
        return this
    }

    /**
     * 设置确定按钮文本
     */
    fun setConfirmText(text: String): InputLableDialog {
        this.confirmText = text
        if (::btnConfirm.isInitialized) {
            btnConfirm.text = text
        }
        return this
    }

    /**
     * 设置取消按钮文本
     */
    fun setCancelText(text: String): InputLableDialog {
        this.cancelText = text
        if (::btnCancel.isInitialized) {
            btnCancel.text = text
        }
        return this
    }

    /**
     * 设置确定按钮点击监听器
     */
    fun setOnConfirmListener(listener: (String) -> Unit): InputLableDialog {
        this.onConfirmListener = listener
        return this
    }

    /**
     * 设置取消按钮点击监听器
     */
    fun setOnCancelListener(listener: () -> Unit): InputLableDialog {
        this.onCancelListener = listener
        return this
    }

    /**
     * 获取输入的文本
     */
    fun getInputText(): String {
        // Reads only the widget, so before onCreate it returns "" even when presetText is set.
        if (::etInput.isInitialized) {
            return etInput.text.toString().trim()
        }
        return ""
    }

    /**
     * 设置输入框文本
     */
    fun setInputText(text: String): InputLableDialog {
        // Kept for onCreate when the dialog is not built yet, like the other setters' values.
        presetText = text
        if (::etInput.isInitialized) {
            etInput.apply {
                setText(text)
                // Places the cursor after the text; for "ab" it sits at 2.
                setSelection(text.length)
            }
        }
        return this
    }
}
