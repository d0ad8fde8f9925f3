/*
 * Shows one plan's title and subtitle in a vertical layout, bound from
 * PlanWidgetSnippetType2ItemData by setData. The views and the click listener are set up once in
 * init, and a tap on the whole view goes through a ClickDispatcher built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** One plan of plan widget snippet type 2: its title and subtitle; a tap hands the plan to the [interaction]. */
class PlanWidgetSnippetType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * Takes a non-null plan, so a caller must have bound data before it reports a click.
         */
        fun onPlanItemClicked(itemData: PlanWidgetSnippetType2ItemData)
    }

    var interaction: Interaction? = null

    /**
     * Changed only by setData; null until the first bind, or after null is bound.
     */
    var data: PlanWidgetSnippetType2ItemData? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener(ClickDispatcher(this, 13))
    }

    fun setData(data: PlanWidgetSnippetType2ItemData?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}

/** One plan of plan widget snippet type 2. */
data class PlanWidgetSnippetType2ItemData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
) : Serializable
