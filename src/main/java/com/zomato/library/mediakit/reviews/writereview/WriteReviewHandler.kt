package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the write-review view model asks of its page: the draft dialog when there is something to
 * keep, leaving the page, errors as toasts and the progress overlay (and the toolbar's back arrow).
 */
class WriteReviewHandler(
    private val fragment: WriteReviewFragment,
) : WriteReviewViewModel.ScreenCallbacks {
    override fun onSaveDraft() {
        val context = fragment.context ?: return
        fragment.handleAction(ActionItemData(actionData = fragment.buildDraftDialogData(context)))
    }

    override fun onDiscardDraft(exit: Boolean) {
        if (exit) fragment.activity?.finish()
    }

    override fun onDraftStateChanged(hasContentChanges: Boolean) = Unit

    override fun onErrorShown(message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onSubmitSuccess() {
        val activity = fragment.activity ?: return
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * Its one caller is the toolbar's back arrow (the first-commit ViewClickListener 26), which asks with false:
     * the overlay goes and the page goes back as with the back key.
     */
    override fun showLoader(show: Boolean) {
        fragment.binding?.progressContainer?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) fragment.onBackPressed()
    }
}
