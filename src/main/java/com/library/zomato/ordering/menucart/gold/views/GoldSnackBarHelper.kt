package com.library.zomato.ordering.menucart.gold.views

import android.view.View

/** The gold snack bar of a page, shown in [container]; [source] is the page's gold source code. */
class GoldSnackBarHelper(
    val container: View,
    val communicator: GoldActionCommunicator?,
    val source: Int
)
