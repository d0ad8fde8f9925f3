package com.library.zomato.ordering.menucart.views

import androidx.appcompat.app.AppCompatActivity

/** A see-through activity that hosts a sheet of the menu or cart; closing the sheet closes it. */
class BottomSheetHelperActivity : AppCompatActivity() {

    fun onCloseClicked() {
        dismissSheet()
    }

    fun dismissSheet() {
        finish()
    }
}
