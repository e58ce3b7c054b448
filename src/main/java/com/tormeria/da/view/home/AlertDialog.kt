package com.tormeria.da.view.home

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.tormeria.da.R

/**
 * 首页提示框（帮助扫码结果）：builder() 后链式设置标题、按钮文字与颜色，show() 弹出。
 * setTwoGone() 只留一个按钮；该按钮点击后先关闭弹框再回调 setOnCancelListener1 的监听。
 */
class AlertDialog(private val context: Context) {
    private var title: String? = null
    private var okText: String? = null
    private var cancelColorRes = 0
    private var okColor = 0
    private var twoGone = false
    private var listener: (() -> Unit)? = null

    fun builder(): AlertDialog {
        title = null
        okText = null
        twoGone = false
        listener = null
        return this
    }

    /** 隐藏第二个按钮，只保留确认按钮。 */
    fun setTwoGone(): AlertDialog {
        twoGone = true
        return this
    }

    /** 标题（无分隔线），作为弹框正文显示。 */
    fun setTitleNoLine(title: String): AlertDialog {
        this.title = title
        return this
    }

    fun setOKText(text: String): AlertDialog {
        okText = text
        return this
    }

    /**
     * @param cancelColorRes 取消按钮文字颜色的资源 id
     * @param okColor 确认按钮文字颜色值
     */
    fun setButtonColor(cancelColorRes: Int, okColor: Int): AlertDialog {
        this.cancelColorRes = cancelColorRes
        this.okColor = okColor
        return this
    }

    /** 确认按钮的点击回调。 */
    fun setOnCancelListener1(listener: () -> Unit): AlertDialog {
        this.listener = listener
        return this
    }

    fun show() {
        val builder = android.app.AlertDialog.Builder(context)
            .setMessage(title)
            .setPositiveButton(if (TextUtils.isEmpty(okText)) context.getString(R.string.confirm) else okText) { dialog, _ ->
                dialog.dismiss()
                listener?.invoke()
            }
        if (!twoGone) {
            builder.setNegativeButton(context.getString(R.string.dialog_quxiao)) { dialog, _ -> dialog.dismiss() }
        }
        val dialog = builder.show()
        if (okColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(okColor)
        }
        if (!twoGone && cancelColorRes != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(context.resources.getColor(cancelColorRes))
        }
    }
}

/**
 * 自定义内容的弹框：标题、内容视图、可选的文字说明和确认按钮；确认回调 onConfirm，取消（返回键或点外部）回调 onCancel。
 * 返回弹出的弹框；fragment 已不在 context 上时不弹出，返回 null。
 */
fun Fragment.showCustomDialog(
    title: String,
    view: View,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
): android.app.AlertDialog? {
    val context = context ?: return null
    val builder = android.app.AlertDialog.Builder(context)
        .setTitle(title)
        .setView(view)
        .setPositiveButton(confirmText) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .setOnCancelListener { onCancel() }
    if (!TextUtils.isEmpty(message)) {
        builder.setMessage(message)
    }
    return builder.show()
}
