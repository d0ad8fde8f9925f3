package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Hears the buttons of the write-review popup. Every tap closes [dialog]; a button with a click
 * action hands it to the page. Without one (the draft dialog) positive keeps the draft as saved and
 * leaves the page, negative discards it and leaves, neutral only closes the popup.
 */
class PopupActionListener(
    private val fragment: WriteReviewFragment,
    private val dialog: AlertDialog,
) : PopupController.ActionListener {
    override fun onPositiveActionClicked(buttonData: ButtonData?) {
        dialog.dismiss()
        val clickAction = buttonData?.clickAction
        if (clickAction != null) {
            fragment.handleAction(clickAction)
            return
        }
        fragment.viewModel?.draftState?.let { it.savedDraft = it.draft.copy() }
        fragment.activity?.finish()
    }

    override fun onNegativeActionClicked(buttonData: ButtonData?) {
        dialog.dismiss()
        val clickAction = buttonData?.clickAction
        if (clickAction != null) {
            fragment.handleAction(clickAction)
            return
        }
        fragment.viewModel?.callbacks?.onDiscardDraft(true)
    }

    override fun onNeutralActionClicked(buttonData: ButtonData?) {
        dialog.dismiss()
        fragment.handleAction(buttonData?.clickAction)
    }
}
