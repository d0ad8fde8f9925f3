package com.library.zomato.ordering.menucart.views

/** Dialogs of the menu and cart with one button. */
object ButtonDialogHelper {

    /** Hears the dialog's button. */
    interface ButtonClickListener {
        fun onButtonClicked()
    }
}
