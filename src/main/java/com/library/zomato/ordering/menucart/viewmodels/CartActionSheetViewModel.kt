package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The cart action sheet's state: [hideKeyboardOnScroll] says whether dragging the sheet's list
 * puts the keyboard away; the sheet sets it from the flag it was opened with.
 */
class CartActionSheetViewModel : ViewModel() {

    var hideKeyboardOnScroll: Boolean = false
}
