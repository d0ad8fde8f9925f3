package com.zomato.ui.atomiclib.utils.viewmodel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A view model of a screen that is one list: it gives the list's adapter and layout manager. */
abstract class RecyclerViewViewModel : ViewModel() {

    abstract fun provideAdapter(): RecyclerView.Adapter<*>

    abstract fun provideLayoutManager(context: Context): RecyclerView.LayoutManager
}
