package com.zomato.ui.lib.organisms.snippets.timeline.type2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper

/**
 * The row of a [TimelineDataType2]: the header (title, right icon, expand chevron), the part shown
 * while expanded ([expandedContainer]: the subtitle) and the footer strip; a tap on the header
 * expands or collapses a collapsible step, and a tap on the footer's right icon goes to the
 * [interaction] with the icon's action.
 */
class TimelineType2VH(itemView: LinearLayout, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
        fun trackRightIconClick(rightIcon: IconData, expanded: Boolean)
    }

    var currentData: TimelineDataType2? = null
        private set

    val data: TimelineDataType2? get() = currentData

    private val headerTitle = ZTextView(itemView.context)
    private val headerRightIcon = ZIconFontTextView(itemView.context)
    val expandIndicator = ZIconFontTextView(itemView.context)
    private val subtitle = ZTextView(itemView.context)
    val expandedContainer = LinearLayout(itemView.context)
    private val footerTitle = ZTextView(itemView.context)
    private val footerRightIcon = ZIconFontTextView(itemView.context)

    init {
        val context = itemView.context
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(LinearLayout(context).apply {
            addView(headerTitle, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(headerRightIcon)
            addView(expandIndicator)
            setOnClickListener(ImageTextClickListener(this@TimelineType2VH, 18))
        })
        expandedContainer.addView(subtitle)
        itemView.addView(expandedContainer)
        itemView.addView(LinearLayout(context).apply {
            addView(footerTitle, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(footerRightIcon)
        })
        footerRightIcon.setOnClickListener {
            interaction.onTimelineFooterRightIconClicked(currentData?.footer?.footerContainer?.rightIcon?.clickAction)
        }
    }

    fun bind(data: TimelineDataType2?) {
        currentData = data
        bindHeaderState()
        bindContentState()
        val expanded = data?.isExpanded == true
        TimelineHelper.applyExpandState(expandIndicator, expanded)
        updateItemsVisibility()
        updateBottomViews()
    }

    /** The expanded part is shown while expanded, and always for a step that can't collapse. */
    fun updateItemsVisibility() {
        val expanded = currentData?.isExpanded == true
        expandedContainer.visibility = if (expanded || currentData?.isCollapsible != true) View.VISIBLE else View.GONE
    }

    /** The footer strip: its title and right icon. */
    fun updateBottomViews() {
        val footer = currentData?.footer?.footerContainer
        AtomicViewUtils.setTextData(footerTitle, footer?.title)
        AtomicViewUtils.setIconData(footerRightIcon, footer?.rightIcon)
    }

    /** The header: its title, its right icon, and the chevron of a collapsible step. */
    fun bindHeaderState() {
        AtomicViewUtils.setTextData(headerTitle, currentData?.header?.title)
        AtomicViewUtils.setIconData(headerRightIcon, currentData?.header?.rightIcon)
        expandIndicator.visibility = if (currentData?.isCollapsible == true) View.VISIBLE else View.GONE
    }

    /** The expanded part's content. */
    fun bindContentState() {
        AtomicViewUtils.setTextData(subtitle, currentData?.subtitle)
    }

    fun updateSubtitleViews() = bindContentState()

    /** The row's views the click handlers reach: the header's expand chevron. */
    class Binding(val rightIconTimelineType2: ZIconFontTextView)

    val binding = Binding(expandIndicator)
}
