/*
 * Renders listing rows whose views are made in code: most renderers build a view in
 * createViewHolder, give it full-width RecyclerView params through holderOf, and in bindView take
 * the same view back with view() and fill it from the item. Each interaction is given to the
 * renderer once and passed to every view it creates, so all rows of one renderer share it.
 * ImageTextViewRendererType35 and VideoSnippetType7VR add nothing to ListingSnippetVR, which draws
 * their rows.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.utils.rv.ErrorType1ViewHolder
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR
import java.io.Serializable

/* Renderers of a listing page whose rows have their own views. */

private class ViewHolderOf<V : View>(val view: V) : RecyclerView.ViewHolder(view)

/**
 * Width always fills the parent; height is wrap content unless the caller passes a pixel height,
 * as GenericSeparatorVR does.
 */
private fun <V : View> holderOf(view: V, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): RecyclerView.ViewHolder {
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    return ViewHolderOf(view)
}

/**
 * The cast is unchecked, so a mismatch only throws ClassCastException where the caller uses the
 * result as V. Each bindView must ask for the same view type its createViewHolder made, and the
 * two have to change together.
 */
@Suppress("UNCHECKED_CAST")
private fun <V : View> RecyclerView.ViewHolder.view(): V = itemView as V

/**
 * Every ZImageTextSnippetType13 gets the renderer's interaction when it is created. That
 * interaction may be null.
 */
class ImageTextViewRendererType13(private val interaction: ZImageTextSnippetType13.Interaction?) :
    ViewRenderer<ImageTextSnippetDataType13, RecyclerView.ViewHolder>(ImageTextSnippetDataType13::class.java) {
    override fun createViewHolder(parent: ViewGroup) = holderOf(ZImageTextSnippetType13(parent.context, interaction = interaction))
    override fun bindView(item: ImageTextSnippetDataType13, holder: RecyclerView.ViewHolder) =
        holder.view<ZImageTextSnippetType13>().setData(item)
}

class ImageTextViewRendererType35(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java, interaction)

/** A video row of a listing page: its thumbnail, title and subtitle; a tap runs its click action (the player). */
class VideoSnippetType7Data : ListingSnippetData()

/** [animController] is the page that tells its rows how much of them is on screen. */
class VideoSnippetType7VR(interaction: ListingSnippetInteraction?, val animController: BaseAnimController?) :
    ListingSnippetVR<VideoSnippetType7Data>(VideoSnippetType7Data::class.java, interaction)

/** The section header (type 4) of a listing; a tap goes to [interaction]. */
class ZSnippetHeaderType4V2ViewRenderer(private val interaction: SnippetHeaderType4View.Listener?) :
    ViewRenderer<SnippetHeaderType4DataV2, RecyclerView.ViewHolder>(SnippetHeaderType4DataV2::class.java) {
    /**
     * The header's listener and a ClickDispatcher built from the view and 26 are both set once per
     * holder, so later binds only change the data.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = SnippetHeaderType4View(parent.context).apply { listener = interaction }
        view.setOnClickListener(ClickDispatcher(view, 26))
        return holderOf(view)
    }

    override fun bindView(item: SnippetHeaderType4DataV2, holder: RecyclerView.ViewHolder) =
        holder.view<SnippetHeaderType4View>().setData(item)
}

/** A title row; titles take no taps. */
class TitleVR(@Suppress("UNUSED_PARAMETER") interaction: ListingSnippetInteraction?) :
    ViewRenderer<TitleRvData, RecyclerView.ViewHolder>(TitleRvData::class.java) {
    /**
     * The constructor's interaction is never stored, so nothing here listens for taps on titles.
     */
    override fun createViewHolder(parent: ViewGroup) = holderOf(ZTextView(parent.context))
    override fun bindView(item: TitleRvData, holder: RecyclerView.ViewHolder) =
        AtomicViewUtils.setTextData(holder.view<ZTextView>(), item.titleData)
}

/** The error row of a listing: says that something went wrong, with the error's button. */
class ErrorType1Renderer(private val interaction: ErrorType1ViewHolder.Interaction? = null) :
    ViewRenderer<ErrorType1Data, ErrorType1ViewHolder>(ErrorType1Data::class.java) {
    /**
     * The holder type is ErrorType1ViewHolder, so holderOf is not used and the root gets its
     * full-width params directly.
     */
    override fun createViewHolder(parent: ViewGroup) = ErrorType1ViewHolder(
        LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
        interaction
    )
    override fun bindView(item: ErrorType1Data, holder: ErrorType1ViewHolder) = holder.bind(item)
}

/** A separator line between rows, in [color] (the divider colour when none). */
class GenericSeparatorData(
    @Expose @SerializedName("color") val color: ColorData? = null
) : UniversalRvData, Serializable

class GenericSeparatorVR : ViewRenderer<GenericSeparatorData, RecyclerView.ViewHolder>(GenericSeparatorData::class.java) {
    /**
     * The height is one dp converted by dpToPx, so the line keeps the same physical thickness on
     * every screen density.
     */
    override fun createViewHolder(parent: ViewGroup) =
        holderOf(View(parent.context), AtomicViewUtils.dpToPx(1))
    override fun bindView(item: GenericSeparatorData, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // The color is set on every bind, falling back to the divider color whenever
        // getColorFromData gives null. Because of this, a recycled separator never keeps the
        // previous row's color.
        view.setBackgroundColor(AtomicViewUtils.getColorFromData(view.context, item.color) ?: ResourceUtils.getColor(R.color.z_color_divider))
    }
}

/** Text snippet type 3: its title, then its subtitles in a row, or its vertical subtitles one under the other. */
class TextSnippetType3VR : ViewRenderer<TextSnippetType3Data, RecyclerView.ViewHolder>(TextSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup) =
        holderOf(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun bindView(item: TextSnippetType3Data, holder: RecyclerView.ViewHolder) {
        val layout = holder.view<LinearLayout>()
        val context = layout.context
        // Without clearing, a recycled layout would keep the views of the item it showed before.
        // The title and subtitle views are rebuilt on each bind.
        layout.removeAllViews()
        layout.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, item.titleData) })
        // With two vertical subtitles, they are stacked and subtitles is ignored. With
        // verticalSubtitles null or empty, subtitles go side by side. With both null, the subtitle
        // row is added empty.
        val vertical = !item.verticalSubtitles.isNullOrEmpty()
        val subtitles = LinearLayout(context).apply { orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL }
        (if (vertical) item.verticalSubtitles else item.subtitles).orEmpty().forEach { subtitle ->
            subtitles.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, subtitle) })
        }
        layout.addView(subtitles)
    }
}
