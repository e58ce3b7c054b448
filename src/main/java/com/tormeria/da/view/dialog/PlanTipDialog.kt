/*
 * Builds a confirm dialog with an optional image, a message and up to two buttons. Its views are
 * filled at construction time, because the init block calls initData. A button appears only when
 * its text is non-empty, and each click dismisses the dialog before notifying OnPlanTipCallBack.
 * Padding, width, height and a transparent background are applied in onStart, each time the dialog
 * starts.
 */
package com.tormeria.da.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.tormeria.da.R
import com.tormeria.da.databinding.DialogPlanTipBinding

class PlanTipDialog(
    context: Context,
    private var ivTip: Int = -1,
    private val tip: String?,
    private val cancelText: String?,
    private val sureText: String?,
    private val callBack: OnPlanTipCallBack?
) : Dialog(context, R.style.BaseDialog) {

    constructor(context: Context, tip: String?, cancelText: String?, sureText: String?, callBack: OnPlanTipCallBack?) : this(context, -1, tip, cancelText, sureText, callBack)


    /**
     * Passes null for cancelText, so the cancel button is hidden and only the confirm button
     * shows.
     */
    constructor(context: Context, tip: String?, sureText: String?, callBack: OnPlanTipCallBack?) : this(context, -1, tip, null, sureText, callBack)

    private lateinit var mBinding: DialogPlanTipBinding

    private fun setTipIv(id: Int) {
        mBinding.ivTip.setImageResource(id)
    }

    init {
        initData()
    }

    private fun initData() {
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding = DialogPlanTipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (ivTip != -1) {
            setTipIv(ivTip)
        }
        mBinding.tvContent.text = tip
        // For example, a null or empty sureText gives GONE and leaves the label unset, while "OK"
        // gives VISIBLE with that text.
        mBinding.tvSure.visibility = if (TextUtils.isEmpty(sureText)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(sureText)) {
            mBinding.tvSure.text = sureText
        }
        mBinding.tvCancel.visibility =
            if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(cancelText)) {
            mBinding.tvCancel.text = cancelText
        }
        mBinding.tvSure.setOnClickListener {
            // The dialog is dismissed before the callback runs; when callBack is null, the click
            // only dismisses.
            this.dismiss()
            callBack?.onSure()
        }
        mBinding.tvCancel.setOnClickListener {
            this.dismiss()
            callBack?.onCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun setWindow() {
        val window = this.window!!
        // Sets 60 px of horizontal padding on the decor view, then applies the fixed width,
        // wrap-content height and a transparent background.
        window.decorView.setPadding(60, 0, 60, 0)
        val layoutParams = window.attributes
        layoutParams.width = dialogWidth
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private val dialogWidth: Int
        get() {
            val widthPixels = context.resources.displayMetrics.widthPixels
            // Always returns 320 dp converted to pixels, whatever the screen width.
            return SizeUtils.dp2px(320f)
        }

    interface OnPlanTipCallBack {
        /**
         * The empty default body means implementers only have to override onSure.
         */
        fun onCancel() {}
        fun onSure()
    }
}
