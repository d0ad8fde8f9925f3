package com.zomato.android.zcommons.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A two-button alert: a title, a message, a positive and a negative button. Taps go to the
 * [OnClickListener] given to its [Builder]; the dialog's [viewModel] holds what the dialog
 * shows and its action listener.
 */
class ZCustomAlertDialog private constructor(context: Context, val viewModel: ViewModel) : Dialog(context) {

    /** Hears the alert's buttons; each gets the dialog so it can dismiss it. */
    interface OnClickListener {
        fun onPositiveClick(dialog: ZCustomAlertDialog?)
        fun onNegativeClick(dialog: ZCustomAlertDialog?)
    }

    /** Hears the alert's action (its positive button). */
    fun interface ActionListener {
        fun onActionClicked(data: Any?)
    }

    /** What the alert shows and who hears it. */
    class ViewModel(
        val title: String?,
        val message: String?,
        val positiveText: String?,
        val negativeText: String?,
        var listener: ActionListener?
    ) {
        /** Same as [listener]. */
        val clickListener: ActionListener?
            get() = listener
    }

    val titleView = TextView(context)
    val messageView = TextView(context)
    val positiveButton = Button(context)
    val negativeButton = Button(context)

    private var onClickListener: OnClickListener? = null

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView.text = viewModel.title
        messageView.text = viewModel.message
        root.addView(titleView)
        root.addView(messageView)
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        negativeButton.text = viewModel.negativeText
        positiveButton.text = viewModel.positiveText
        if (!viewModel.negativeText.isNullOrEmpty()) buttons.addView(negativeButton)
        buttons.addView(positiveButton)
        root.addView(buttons)
        setContentView(root)
        positiveButton.setOnClickListener {
            viewModel.listener?.onActionClicked(null)
            onClickListener?.onPositiveClick(this) ?: dismiss()
        }
        negativeButton.setOnClickListener { onClickListener?.onNegativeClick(this) ?: dismiss() }
    }

    class Builder(private val activity: Activity?) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var listener: OnClickListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setTitle(@StringRes titleRes: Int) = apply { title = activity?.getString(titleRes) }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setMessage(@StringRes messageRes: Int) = apply { message = activity?.getString(messageRes) }
        fun setPositiveButton(text: String?) = apply { positiveText = text }
        fun setPositiveButton(@StringRes textRes: Int) = apply { positiveText = activity?.getString(textRes) }
        fun setListener(listener: OnClickListener?) = apply { this.listener = listener }

        fun create(): ZCustomAlertDialog? {
            val context = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return null
            return ZCustomAlertDialog(context, ViewModel(title, message, positiveText, context.getString(android.R.string.cancel), null)).also {
                it.onClickListener = listener
            }
        }

        /** Shows the alert; nothing when the page is gone. */
        fun show(): ZCustomAlertDialog? = create()?.also { it.show() }
    }
}
