package com.zomato.ui.lib.data.interfaces

/** A page that can go back to its top level (e.g. close an open sub-level); true when it did. */
interface GoToTopLevelListener {
    fun goToTopLevel(): Boolean
}
