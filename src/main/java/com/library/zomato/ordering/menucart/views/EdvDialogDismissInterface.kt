package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.Dialog2

/** The "discard this offer's cart?" dialog of [fragment]: yes closes the offer sheet, no keeps it. */
class EdvDialogDismissInterface(private val fragment: EDVFragment) : Dialog2.DialogClickListener {

    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
    }
}
