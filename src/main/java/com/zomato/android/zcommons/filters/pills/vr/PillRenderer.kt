package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [PillData] rows as [PillView]s whose taps go to [listener]. */
class PillRenderer(private val listener: PillView.Listener?) :
    ViewRenderer<PillRenderer.PillData, RecyclerView.ViewHolder>(PillData::class.java) {

    /** One pill: what it stands for ([data], a filter option...) and whether it is on. */
    class PillData(val data: Any?) : UniversalRvData {
        /** The pill's text: its filter option's text. */
        val text: String?
            get() = (data as? FilterObject.FilterItem)?.textData?.text

        /** On when its filter option is applied. */
        val isSelected: Boolean
            get() = (data as? FilterObject.FilterItem)?.isApplied == true
    }

    class PillViewHolder(val pillView: PillView) : RecyclerView.ViewHolder(pillView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PillViewHolder(PillView(parent.context).also { it.listener = listener })

    override fun bindView(item: PillData, holder: RecyclerView.ViewHolder) {
        (holder as? PillViewHolder)?.pillView?.setData(item)
    }
}
