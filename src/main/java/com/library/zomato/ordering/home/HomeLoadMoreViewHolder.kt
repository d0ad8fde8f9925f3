package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The load-more row at the end of a home list. */
class HomeLoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** What the load-more row shows: a progress, or the error of a filtered load-more. */
    sealed class PayloadLoadingView {
        class PROGRESS : PayloadLoadingView()
        class FILTER_ERROR : PayloadLoadingView()
    }
}
