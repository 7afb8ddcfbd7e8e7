package com.weltetra.wslib.ui.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.R

/** The views of the alert's layout, ws_popup_alert. */
class AlertBinding(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val content: TextView = rootView.findViewById(R.id.content)
    val cancel: TextView = rootView.findViewById(R.id.cancel)
    val confirm: TextView = rootView.findViewById(R.id.confirm)

    override fun getRoot(): View = rootView
}

/**
 * A centred confirm dialog: title, content, then "cancel" and the last text, "confirm". config
 * and viewHandler adjust the views before it shows; listener gets 1 for confirm and 0 for
 * cancel; onClickLastText runs on confirm. Either button closes it.
 */
object Alert {

    fun show(
        context: Context,
        title: String? = null,
        content: String? = null,
        config: ((Dialog, AlertBinding) -> Unit)? = null,
        viewHandler: ((Dialog, AlertBinding) -> Unit)? = null,
        listener: ((type: Int) -> Unit)? = null,
        onClickLastText: (() -> Unit)? = null
    ): Dialog {
        val dialog = Dialog(context)
        val vb = AlertBinding(LayoutInflater.from(context).inflate(R.layout.ws_popup_alert, null))
        title?.let { vb.title.text = it }
        content?.let { vb.content.text = it }
        vb.cancel.setOnClickListener {
            dialog.dismiss()
            listener?.invoke(0)
        }
        vb.confirm.setOnClickListener {
            dialog.dismiss()
            listener?.invoke(1)
            onClickLastText?.invoke()
        }
        config?.invoke(dialog, vb)
        viewHandler?.invoke(dialog, vb)
        dialog.setContentView(vb.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }
}
