package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A two-button alert: a title, a message and a negative and a positive text button. A tap on a
 * button goes to the click listener, which decides whether to dismiss the dialog; without a
 * listener the tap dismisses it. A button with no text is not shown.
 */
open class Dialog2(context: Context) : AppCompatDialog(context) {

    interface DialogClickListener {
        fun onPositiveButtonClicked(dialog: Dialog2?)
        fun onNegativeButtonClicked(dialog: Dialog2?)
    }

    val titleView = ZTextView(context).apply { setTextViewType(44) }
    val messageView = ZTextView(context).apply { setTextViewType(13) }
    val negativeButton = ZButton(context).apply { setButtonType(ZButton.TYPE_TEXT) }
    val positiveButton = ZButton(context).apply { setButtonType(ZButton.TYPE_TEXT) }

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            addView(titleView)
            addView(messageView)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.END
                addView(negativeButton)
                addView(positiveButton)
            })
        })
    }

    internal fun bind(builder: DialogBuilder) {
        show(titleView, builder.title)
        show(messageView, builder.body ?: builder.message)
        show(negativeButton, builder.negativeButtonText ?: builder.negButtonText)
        show(positiveButton, builder.positiveButtonText ?: builder.posButtonText)
        val listener = builder.clickListener ?: builder.actionListener ?: builder.dialogInteractionListener
            ?: builder.posButtonAction ?: builder.dialogClickListener
        positiveButton.setOnClickListener { listener?.onPositiveButtonClicked(this) ?: dismiss() }
        negativeButton.setOnClickListener { listener?.onNegativeButtonClicked(this) ?: dismiss() }
    }

    private fun show(view: android.widget.TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * What the dialog shows. The message may be given as body or message, the button texts as
     * positive/negativeButtonText or pos/negButtonText, and the listener under any of its names.
     */
    open class DialogBuilder(val context: Context?) {
        @JvmField
        var title: CharSequence? = null
        @JvmField
        var body: CharSequence? = null
        @JvmField
        var message: CharSequence? = null
        @JvmField
        var positiveButtonText: CharSequence? = null
        @JvmField
        var negativeButtonText: CharSequence? = null
        @JvmField
        var posButtonText: CharSequence? = null
        @JvmField
        var negButtonText: CharSequence? = null
        @JvmField
        var clickListener: DialogClickListener? = null
        @JvmField
        var actionListener: DialogClickListener? = null
        @JvmField
        var dialogInteractionListener: DialogClickListener? = null
        @JvmField
        var posButtonAction: DialogClickListener? = null
        @JvmField
        var dialogClickListener: DialogClickListener? = null

        fun setTitle(titleRes: Int) {
            title = context?.getString(titleRes)
        }

        fun setMessage(messageRes: Int) {
            message = context?.getString(messageRes)
        }

        fun setPositiveButtonText(textRes: Int) {
            positiveButtonText = context?.getString(textRes)
        }

        fun setNegativeButtonText(textRes: Int) {
            negativeButtonText = context?.getString(textRes)
        }

        /** Shows the dialog and returns it; null without a context. */
        fun show(): Dialog2? {
            val context = context ?: return null
            return Dialog2(context).also {
                it.bind(this)
                it.show()
            }
        }
    }

    /** The builder under its other name. */
    open class Builder(context: Context?) : DialogBuilder(context)
}
