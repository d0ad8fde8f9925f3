package com.zomato.ui.android.sexyadapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The base of the older lists' adapters: the rows they show ([dataList]). */
abstract class SexyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: MutableList<CustomRecyclerViewData>? = null

    override fun getItemCount(): Int = dataList?.size ?: 0
}
