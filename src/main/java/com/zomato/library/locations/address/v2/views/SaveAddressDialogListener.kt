/*
 * Routes the buttons of a ZCustomDialog to SaveAddressFragment's view model. Each press passes the
 * type of the matching alert action item, or null if that item is missing, with true for positive
 * and false for negative. The dialog is then dismissed.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

class SaveAddressDialogListener(val fragment: SaveAddressFragment,
val actionData: AlertActionData) : ZCustomDialog.DialogActionListener {
    override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
        fragment.viewmodel.handleAction(actionData.getPostivedialogActionItem()?.getType(), true)
        zCustomDialog.dismiss()
    }

    override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
        fragment.viewmodel.handleAction(actionData.getNegativedialogActionItem()?.getType(), false)
        zCustomDialog.dismiss()
    }
}
