package com.zomato.ui.lib.data.ztextview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Draws a [ZTextViewItemRendererData] row: its text in a [ZTextView], in the colour of its theme
 * attribute when it names one, on its background when it names one, with its margins and paddings.
 */
class ZTextViewItemVR : ViewRenderer<ZTextViewItemRendererData, ZTextViewItemVR.ViewHolder>(ZTextViewItemRendererData::class.java) {

    class ViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView) {
        val defaultTextColors = textView.textColors
        val defaultBackground = textView.background
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ZTextViewItemRendererData, holder: ViewHolder) {
        val view = holder.textView
        val data = item.data
        view.setTextColor(holder.defaultTextColors)
        view.background = holder.defaultBackground
        AtomicViewUtils.setTextData(view, data.text)
        if (data.textColorAttr != 0) AtomicViewUtils.getThemeColor(data.textColorAttr, view.context)?.let { view.setTextColor(it) }
        if (data.bgDrawableRes != 0) view.setBackgroundResource(data.bgDrawableRes)
        AtomicViewUtils.applyLayoutConfig(view, data.layoutConfigData)
    }
}
