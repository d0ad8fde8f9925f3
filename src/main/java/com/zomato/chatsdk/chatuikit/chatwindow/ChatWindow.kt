package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

/** The chat's scrolling message area, oldest message on top. */
class ChatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /** The view a touch under way goes to; null once the touch is let go. */
    var touchTarget: View? = null

    /**
     * Moves to the last message: [ScrollType.SMOOTH] scrolls all the way from where the window is,
     * [ScrollType.BETTER_SMOOTH] first jumps to one window height above the bottom and scrolls the rest.
     */
    fun scrollToBottom(type: ScrollType) {
        val bottom = ((if (childCount > 0) getChildAt(0).height else 0) - height).coerceAtLeast(0)
        if (type == ScrollType.BETTER_SMOOTH && bottom - scrollY > height) {
            scrollTo(0, bottom - height)
        }
        smoothScrollTo(0, bottom)
    }
}
