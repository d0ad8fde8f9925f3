package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context

/**
 * A two-button alert whose button taps go to a DialogActionListener, which decides whether to
 * dismiss it; without a listener a tap dismisses it.
 */
open class ZCustomDialog @JvmOverloads constructor(
    context: Context,
    title: CharSequence? = null,
    message: CharSequence? = null,
    positiveButtonText: CharSequence? = null,
    negativeButtonText: CharSequence? = null,
    private val actionListener: DialogActionListener? = null,
) : Dialog2(context) {

    interface DialogActionListener {
        fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog)
        fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog)
    }

    init {
        bind(DialogBuilder(context).apply {
            this.title = title
            this.message = message
            this.positiveButtonText = positiveButtonText
            this.negativeButtonText = negativeButtonText
        })
        positiveButton.setOnClickListener { actionListener?.onPositiveButtonClicked(this) ?: dismiss() }
        negativeButton.setOnClickListener { actionListener?.onNegativeButtonClicked(this) ?: dismiss() }
    }
}
