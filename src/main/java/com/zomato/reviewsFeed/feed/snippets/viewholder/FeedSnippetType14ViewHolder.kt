package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType14Data
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * A post row of type 14 with a left and a right icon; the selected one shows in the selected
 * colour ([refreshIcons]). A tap on the left icon selects it and goes to [interaction].
 */
class FeedSnippetType14ViewHolder(
    itemView: View,
    val leftIconView: ZIconFontTextView,
    val rightIconView: ZIconFontTextView,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {
    var snippetData: FeedSnippetType14Data? = null

    fun refreshIcons() {
        val data = snippetData
        leftIconView.isSelected = data?.selectedIcon != null && data.selectedIcon === data.leftIcon
        rightIconView.isSelected = data?.selectedIcon != null && data.selectedIcon === data.rightIcon
    }

    interface Interaction {
        fun leftIconClicked()
    }
}
