/*
 * Adapts two click listeners to the dialog's callbacks: each callback dismisses the dialog, then
 * passes the matching button view to its listener.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2

/** Runs a gold alert's button listeners from its two-button dialog, closing the dialog first. */
class DialogActionListener(
    private val positiveClickListener: View.OnClickListener,
    private val negativeClickListener: View.OnClickListener
) : Dialog2.DialogClickListener {

    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        // A null dialog means nothing is dismissed and no listener runs.
        dialog ?: return
        dialog.dismiss()
        positiveClickListener.onClick(dialog.positiveButton)
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog ?: return
        dialog.dismiss()
        negativeClickListener.onClick(dialog.negativeButton)
    }
}
