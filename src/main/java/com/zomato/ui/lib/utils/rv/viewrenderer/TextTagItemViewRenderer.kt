/*
 * Renders a tagged text row whose views are built in code by TextTagItemViewHolder. Its init lays
 * out a top line of title and tag and a bottom line of text and right icon inside the LinearLayout
 * root, then sets the click listeners once. bind stores the item in data and fills the views; the
 * listeners read data when tapped, so they act on the item last bound. Row and right-icon taps go
 * through SnippetClickHandler and ImageTextClickListener with the holder, and bottom-line taps go
 * to onBottomContainerClicked.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Draws [TextTagItemData] rows: the title with its tag, and the line below with its right icon.
 * A tap on the row goes to the listener, unless its action is a "tooltip", which points a tooltip
 * at the tag.
 */
class TextTagItemViewRenderer(private val listener: TextTagActionListener?) :
    ViewRenderer<TextTagItemData, RecyclerView.ViewHolder>(TextTagItemData::class.java) {

    interface TextTagActionListener {
        fun onTextTagItemClicked(data: TextTagItemData)

        fun onBottomContainerClicked(clickAction: ActionItemData)

        fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?)

        /**
         * Has an empty default body, so listeners that ignore right-icon taps need not implement
         * it.
         */
        fun onBottomContainerRightIconClicked(clickAction: ActionItemData?, id: String?) {}
    }

    class TextTagItemViewHolder(itemView: View, val interaction: TextTagActionListener?) : RecyclerView.ViewHolder(itemView) {

        /** The [interaction], as some screens call it. */
        val listener: TextTagActionListener?
            get() = interaction

        /**
         * Null until the first bind. Only bind sets it, and the click listeners read it at tap
         * time.
         */
        var data: TextTagItemData? = null
            private set

        val currentData: TextTagItemData?
            get() = data

        /** The row's root view. */
        val binding: View
            get() = itemView

        private val titleView = ZTextView(itemView.context).apply { setTextViewType(TITLE_TYPE) }
        val tagTextView = ZImageTagView(itemView.context)
        private val bottomText = ZTextView(itemView.context).apply { setTextViewType(SUBTITLE_TYPE) }
        val rightIconView: ZIconFontTextView? = ZIconFontTextView(itemView.context)
        val rightIconContainer: FrameLayout? = FrameLayout(itemView.context).apply { addView(rightIconView) }
        private val bottomContainer = LinearLayout(itemView.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Zero width with weight 1 lets the text take whatever the icon container leaves,
            // keeping the icon at the right edge.
            addView(bottomText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightIconContainer)
        }

        init {
            (itemView as LinearLayout).apply {
                val top = LinearLayout(itemView.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(tagTextView)
                }
                addView(top)
                addView(bottomContainer)
            }
            itemView.setOnClickListener(SnippetClickHandler(this, 13))
            // Does nothing when no item is bound yet, or when its bottom data or click action is
            // null.
            bottomContainer.setOnClickListener { data?.bottomContainerData?.clickAction?.let { interaction?.onBottomContainerClicked(it) } }
            rightIconContainer?.setOnClickListener(ImageTextClickListener(this, 20))
        }

        fun bind(item: TextTagItemData) {
            data = item
            AtomicViewUtils.setTextData(titleView, item.title)
            tagTextView.setTagData(item.tagData)
            val bottom = item.bottomContainerData
            // Hides the whole bottom line when the item has none, since a recycled holder may
            // still show the previous item's.
            bottomContainer.visibility = if (bottom == null) View.GONE else View.VISIBLE
            AtomicViewUtils.setTextData(bottomText, bottom?.title)
            AtomicViewUtils.setIconData(rightIconView, bottom?.rightIcon)
            // The container follows whatever visibility setIconData left on the icon, so a hidden
            // icon does not leave an empty, tappable container. It falls back to GONE if
            // rightIconView is null.
            rightIconContainer?.visibility = rightIconView?.visibility ?: View.GONE
        }

        /** Points the tooltip of a "tooltip" [action] at [anchor]. */
        fun showTooltipPopUp(anchor: View?, action: ActionItemData?) {
            // Returns without calling the listener when the action is null or its actionData is
            // not a TooltipActionData. Otherwise the tip's viewId becomes the tipId.
            val tip = action?.actionData as? TooltipActionData ?: return
            interaction?.showTooltip(tip.viewId, anchor, tip)
        }

        /** A tap on the subtext: a tooltip action shows its tooltip at [it], any other goes to the listener. */
        fun onSubtextToolTipClick(it: View, item: ActionItemData) {
            // Matches by substring, so an actionType of tooltip, or one such as show_tooltip,
            // opens the tooltip. A null or other actionType goes to onBottomContainerClicked.
            if (item.actionType?.contains(TOOLTIP) == true) showTooltipPopUp(it, item) else interaction?.onBottomContainerClicked(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding / 2, padding, padding / 2)
            // The root must be a vertical LinearLayout, because the holder's init casts it and
            // adds the top and bottom lines to it in that order.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TextTagItemViewHolder(root, listener)
    }

    override fun bindView(item: TextTagItemData, holder: RecyclerView.ViewHolder) {
        (holder as TextTagItemViewHolder).bind(item)
    }

    private companion object {
        const val TOOLTIP = "tooltip"
        const val TITLE_TYPE = 23
        const val SUBTITLE_TYPE = 12
    }
}
