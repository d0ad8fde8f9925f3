package com.zomato.ui.lib.organisms.snippets.crystal.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws crystal snippet type 4 rows (a title); a tap on a row goes to [listener]. */
class CrystalSnippetType4Renderer(val listener: Listener) :
    ViewRenderer<CrystalSnippetDataType4, RecyclerView.ViewHolder>(CrystalSnippetDataType4::class.java) {

    interface Listener {
        fun onCrystalItemClicked(data: CrystalSnippetDataType4)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: CrystalSnippetDataType4, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as ZTextView
        AtomicViewUtils.setTextData(view, item.titleData)
        view.setOnClickListener { listener.onCrystalItemClicked(item) }
    }
}

/** The data of crystal snippet type 4: its title and what a tap does. */
data class CrystalSnippetDataType4(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
