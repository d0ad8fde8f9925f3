package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.TextBubbleVR
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The chat's message list, oldest message on top: text and image bubbles in [chatAdapter]. */
class ChatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The view a touch under way goes to; null once the touch is let go. */
    var touchTarget: View? = null

    /** A scroll asked for before the list could take it; a posted run carries it out. */
    var scrollPending: Boolean = false

    /** Where that pending scroll goes; null goes to the last message. */
    var pendingScrollPosition: Int? = null

    val chatAdapter = UniversalAdapter(mutableListOf<ViewRenderer<*, *>>(TextBubbleVR(), ImageBubbleVR()))

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = chatAdapter
    }

    /** The position and data of the bubble of the server's message [internalId], if shown. */
    fun findBubbleByInternalId(internalId: String): Pair<Int, UniversalRvData>? {
        val index = chatAdapter.items.indexOfFirst {
            (it as? ImageChatBubbleData)?.internalMessageId == internalId || (it as? SendMessageResponse)?.internalMessageId == internalId
        }
        return if (index < 0) null else index to chatAdapter.items[index]
    }

    /** The position and data of the image bubble of the device's message [messageId], if shown. */
    fun findBubbleByMessageId(messageId: String): Pair<Int, UniversalRvData>? {
        val index = chatAdapter.items.indexOfFirst { (it as? ImageBubbleDataInterface)?.messageId == messageId }
        return if (index < 0) null else index to chatAdapter.items[index]
    }

    /**
     * Moves to the last message: [ScrollType.SMOOTH] scrolls all the way from where the window is,
     * [ScrollType.BETTER_SMOOTH] first jumps to a few messages above the last and scrolls the rest.
     */
    fun scrollToBottom(type: ScrollType) {
        val last = chatAdapter.itemCount - 1
        if (last < 0) return
        val lastShown = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (type == ScrollType.BETTER_SMOOTH && last - lastShown > BETTER_SMOOTH_ITEMS) {
            scrollToPosition(last - BETTER_SMOOTH_ITEMS)
        }
        smoothScrollToPosition(last)
    }

    private companion object {
        const val BETTER_SMOOTH_ITEMS = 5
    }
}
