/*
 * Renders a section header row with a bottom button. createViewHolder wraps a fresh LinearLayout
 * in a SectionHeaderViewHolder together with the listener. bindView hands each Data item to the
 * holder's bind, which does the drawing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import java.io.Serializable

/** Draws [Data] rows: a section header with its bottom button, whose taps go to [listener]. */
class SectionHeaderVR(private val listener: SectionHeaderViewHolder.Listener?) :
    ViewRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {

    /**
     * Gson fills bottomButton from the bottom_button key; it is null when built without one.
     */
    class Data(
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
    ) : UniversalRvData, Serializable

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder =
        SectionHeaderViewHolder(LinearLayout(parent.context), listener)

    override fun bindView(item: Data, holder: SectionHeaderViewHolder) = holder.bind(item)
}
