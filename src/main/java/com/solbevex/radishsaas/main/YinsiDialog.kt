/*
 * Shows a non-cancelable full-screen consent dialog with an agree button that runs the caller's
 * callback and a close button that finishes the host activity. The message is built from span
 * pieces, two of which are tappable links that open further screens. show() stores the callback on
 * the new instance before displaying it.
 */
package com.solbevex.radishsaas.main

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.solbevex.radishsaas.R
import com.solbevex.radishsaas.utils.MyUtils
import com.solbevex.radishsaas.utils.NoUnderLineClickableSpan
import com.solbevex.radishsaas.utils.SpanBean
import com.solbevex.radishsaas.utils.textFromSpanBean

class YinsiDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_yinsi,container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Button>(R.id.btnOpen).setOnClickListener {
            dismiss()
            // The callback runs right after dismiss() is called.
            onDismiss?.invoke()
        }

        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            dismiss()
            // Declining finishes the host activity, not only the dialog.
            activity?.finish()
        }

        val text="""
"示例骑行"是为了方便您使用共享电动车而开发的一款专属App。为了保证您的正常使用，在使用过程中，我们需要您的位置信息，读取内存，访问网络，读取手机状态。我们承诺您的授权信息仅会用于我们所声明的目的，详细信息可以查看
        """.trimIndent()

        // The pieces render in order: plain text, a colored link, a plain joiner, then a second
        // colored link; only the linked pieces carry click handlers.
        val spanBeenList= mutableListOf<SpanBean>(
                SpanBean(text),
                SpanBean("《隐私政策》", Color.parseColor("#54C9FF"),textClickListener=object : NoUnderLineClickableSpan() {
                    override fun onClick(widget: View) {
                        MyUtils.gotoYinsi(activity as Activity)
                    }
                }),
                SpanBean("和"),
                SpanBean("《用车服务条例》", Color.parseColor("#54C9FF"),textClickListener=object : NoUnderLineClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the screen that shows the rules.txt asset.
                        YinsiActivity.statr(activity)
                    }
                })
        )
        requireView().findViewById<TextView>(R.id.tvh1).textFromSpanBean(spanBeenList)

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params=it.attributes
            if (params!=null){
                params.width=WindowManager.LayoutParams.MATCH_PARENT
                val outRect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(outRect)
                params.height = if (outRect.height()>0) outRect.height() else WindowManager.LayoutParams.MATCH_PARENT
            }
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    /**
     * Set only by show() on the instance it creates. An instance rebuilt by the fragment manager
     * has it null, and the agree button then only dismisses.
     */
    private var onDismiss:(()->Unit)?=null


    companion object{

        @JvmStatic
        fun show(appCompatActivity: AppCompatActivity?,onDismissListener:(()->Unit)){
            appCompatActivity?.let {
                val dialog=YinsiDialog()
                dialog.onDismiss=onDismissListener
                dialog.show(it.supportFragmentManager,"YinsiDialog")
            }
        }
    }
}
