package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** Scrolls the EDV sheet's list to [position]; nothing happens once the sheet has no view. */
class EdvScrollRunnable(private val fragment: EDVFragment, private val position: Int) : Runnable {
    override fun run() {
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(position)
    }
}
