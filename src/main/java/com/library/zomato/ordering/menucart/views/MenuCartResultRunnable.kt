package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

/** Runs after the menu page has handed the stored activity result on: the result is consumed. */
class MenuCartResultRunnable : Runnable {
    override fun run() {
        GlobalStateHandler.result = null
    }
}
