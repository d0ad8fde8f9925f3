package com.zomato.ui.atomiclib.utils.viewmodel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A view model of a screen that is one list: it gives the list's adapter, layout manager and scroll listener. */
abstract class RecyclerViewViewModel : ViewModel() {

    abstract fun provideAdapter(): RecyclerView.Adapter<*>

    abstract fun provideLayoutManager(context: Context): RecyclerView.LayoutManager

    /** Listener the list is scrolled with, when the screen reacts to scrolling. */
    open fun provideScrollListener(): RecyclerView.OnScrollListener? = null
}
