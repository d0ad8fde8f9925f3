package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A generic suggestion row of the auto-suggest list; a tap runs its action through [interaction], or
 * opens its deeplink or runs its action through [actionsListener].
 */
class AutoSuggestGenericViewHolder(
    itemView: View,
    val interaction: Interaction?,
    val actionsListener: ActionsListener? = null
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSuggestionClicked(actionItemData: ActionItemData)
    }

    /** The page that opens a row's deeplink (with the actions offered beside it) or runs its action. */
    interface ActionsListener {
        fun openDeeplink(url: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
        fun onActionClicked(actionItemData: ActionItemData)
    }

    /** The row's glow and when it started (0 while it has not); a tap stops it. */
    var glowAnimator: AnimatorSet? = null
    var glowStartTime: Long = 0L

    fun bind(data: AutoSuggestItemData?) {
        (itemView as? TextView)?.let { AtomicViewUtils.setTextData(it, data?.title) }
    }
}
