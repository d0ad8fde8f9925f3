package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context

/**
 * An alert with a title and up to two buttons (button1 on the right, button2 on the left), whose
 * taps go to the dialog listener; without a listener a tap dismisses it.
 */
open class ZAlertDialog(context: Context) : Dialog2(context) {

    interface DialogListener {
        fun onButton1Clicked(dialog: ZAlertDialog)
        fun onButton2Clicked(dialog: ZAlertDialog)
    }

    open class DialogBuilder(val context: Context?) {
        @JvmField
        var title: CharSequence? = null
        @JvmField
        var message: CharSequence? = null
        @JvmField
        var button1: CharSequence? = null
        @JvmField
        var button2: CharSequence? = null
        @JvmField
        var dialogListener: DialogListener? = null

        /** Shows the dialog and returns it; null without a context. */
        fun show(): ZAlertDialog? {
            val context = context ?: return null
            val builder = this
            return ZAlertDialog(context).apply {
                bind(Dialog2.DialogBuilder(context).also {
                    it.title = builder.title
                    it.message = builder.message
                    it.positiveButtonText = builder.button1
                    it.negativeButtonText = builder.button2
                })
                positiveButton.setOnClickListener { builder.dialogListener?.onButton1Clicked(this) ?: dismiss() }
                negativeButton.setOnClickListener { builder.dialogListener?.onButton2Clicked(this) ?: dismiss() }
                show()
            }
        }
    }
}
