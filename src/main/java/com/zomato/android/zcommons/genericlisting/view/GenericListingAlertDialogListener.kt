package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The buttons of a listing page's native alert: each closes the alert; a positive button that is
 * more than a plain dismiss loads the page again.
 */
class GenericListingAlertDialogListener(
    private val fragment: GenericListingFragment,
    private val data: AlertActionData?
) : Dialog2.DialogClickListener {

    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
        if (data?.postivedialogActionItem?.isDefaultAction() == false) {
            fragment.viewModel?.pollData()
        }
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
    }
}
