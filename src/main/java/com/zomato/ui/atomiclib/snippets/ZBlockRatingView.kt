package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A block of ratings (drawn as tags, like RatingSnippetItem) whose taps hand a click action to the
 * interaction.
 */
open class ZBlockRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RatingSnippetItem(context, attrs, defStyleAttr) {

    interface ZBlockRatingViewInteraction {
        fun onActionClick(actionItemData: ActionItemData)
    }

    var interaction: ZBlockRatingViewInteraction? = null

    /** Taps on the block run [clickAction] through the interaction; null makes the block inert. */
    fun setClickAction(clickAction: ActionItemData?) {
        if (clickAction == null) {
            setOnClickListener(null)
            isClickable = false
        } else {
            setOnClickListener { interaction?.onActionClick(clickAction) }
        }
    }
}
