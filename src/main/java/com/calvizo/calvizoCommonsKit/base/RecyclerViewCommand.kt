package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

/** A change a page's view model asks of its list (scroll, refresh...), run on the list itself. */
fun interface RecyclerViewCommand {
    fun execute(recyclerView: RecyclerView)
}
