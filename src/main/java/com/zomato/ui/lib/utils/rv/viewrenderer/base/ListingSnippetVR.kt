package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationData

/** A row of a listing page that shows an image, a title and a subtitle, and runs [clickAction] on a tap. */
interface ListingSnippet : ImageTitleSubtitleData, UniversalRvData {
    val clickAction: ActionItemData?
}

/** What a listing page does on the tap of a [ListingSnippet]. */
interface ListingSnippetInteraction {
    fun onListingSnippetClicked(clickAction: ActionItemData?)
}

/** The data of the listing snippet types that carry just an image, a title, a subtitle and a tap. */
open class ListingSnippetData : BaseSnippetData(), ListingSnippet, SnippetDecorationData {
    /** Set from the snippet that carried this data. */
    @Transient override var snippetConfig: SnippetConfig? = null

    @Expose @SerializedName("image") override val imageData: ImageData? = null
    @Expose @SerializedName("title") override val titleData: TextData? = null
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
}

/** Shows a [ListingSnippet]. */
class ListingSnippetView(context: Context) : ImageTitleSubtitleView<ListingSnippet>(context, null, 0)

/**
 * Renders the rows of type [T] in a [ListingSnippetView]; a tap hands the row's click action to
 * [interaction].
 */
open class ListingSnippetVR<T : ListingSnippet>(
    type: Class<T>,
    private val interaction: ListingSnippetInteraction?
) : ViewRenderer<T, ListingSnippetVR.ViewHolder>(type) {

    class ViewHolder(val view: ListingSnippetView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = ListingSnippetView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val holder = ViewHolder(view)
        view.setOnClickListener { interaction?.onListingSnippetClicked(view.data?.clickAction) }
        return holder
    }

    override fun bindView(item: T, holder: ViewHolder) = holder.view.setData(item)
}
