package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The like row under a post: the like icon (selected while liked) and the like count. Taps on it
 * need the network unless [requiresNetwork] is false.
 */
class SocialActionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var requiresNetwork = true

    var isLiked = false
        private set

    var likeCount = 0
        private set

    val likeIcon = ZIconFontTextView(context)
    private val likeCountText = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(likeIcon)
        addView(likeCountText)
    }

    /** Shows [liked]; when the user's tap changed it ([byUser]) the count moves by one with it. */
    fun setLiked(liked: Boolean, byUser: Boolean) {
        if (byUser && liked != isLiked) likeCount = (likeCount + if (liked) 1 else -1).coerceAtLeast(0)
        isLiked = liked
        likeIcon.isSelected = liked
        likeCountText.text = if (likeCount > 0) likeCount.toString() else ""
    }
}
