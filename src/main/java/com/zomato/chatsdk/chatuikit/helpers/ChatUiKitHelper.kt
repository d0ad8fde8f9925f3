package com.zomato.chatsdk.chatuikit.helpers

import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The inner paddings (px) of a chat bubble, 12dp on each side for every bubble. */
object ChatUiKitHelper {

    private const val BUBBLE_PADDING_DP = 12

    @JvmStatic
    fun getLeftPadding(@Suppress("UNUSED_PARAMETER") data: ChatBubbleSnippet.BubbleData?): Int = AtomicViewUtils.dpToPx(BUBBLE_PADDING_DP)

    @JvmStatic
    fun getRightPadding(@Suppress("UNUSED_PARAMETER") data: ChatBubbleSnippet.BubbleData?): Int = AtomicViewUtils.dpToPx(BUBBLE_PADDING_DP)
}
