package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog

/**
 * Hears the buttons of the confirmation popup that [fragment] shows for the [indexedData] of its
 * page: either button closes the popup.
 */
class EDVPopupListener(
    private val fragment: EDVCustomisationFragment,
    private val indexedData: EDVIndexedData<*>,
) : ZAlertDialog.DialogListener {

    override fun onButton1Clicked(dialog: ZAlertDialog) {
        dialog.dismiss()
    }

    override fun onButton2Clicked(dialog: ZAlertDialog) {
        dialog.dismiss()
    }
}
