/*
 * Applies a media URL response to the image bubble whose internal id is the event's first value,
 * keeping that bubble's width and height, and redraws only that row with a URL payload. Errors go
 * to the fragment's error display, a logout status logs the user out, and other statuses are
 * ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.ui.atomiclib.data.image.ImageData

class ChatMainWindowFragmentObserver11(val owner: ChatMainWindowFragment) :
    (Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>) -> Unit {
    override fun invoke(mediaUrlEvent: Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>) {
        when (mediaUrlEvent.second.status) {
            ChatCoreApiStatus.SUCCESS -> {
                val mediaUrl = mediaUrlEvent.second.data?.url
                if (mediaUrl != null) {
                    // The pair's first value is matched against internal ids, not message ids;
                    // nothing changes if no bubble matches or the match is not an image bubble.
                    val messageInfo = owner.chatWindow.findBubbleByInternalId(mediaUrlEvent.first)
                    val bubble = messageInfo?.second as? ImageBubbleCommonDataInterface
                    if (messageInfo != null && bubble != null) {
                        val imageData = ImageData(
                            url = mediaUrl,
                            width = bubble.image.width,
                            height = bubble.image.height
                        )
                        bubble.image = imageData
                        // messageInfo.first is the row position, and the payload carries the new
                        // URL so the row gets a partial update rather than a full one.
                        owner.chatWindow.adapter?.notifyItemChanged(
                            messageInfo.first,
                            ImageBubbleVR.ImageBubblePayload.ImageUrlUpdated(mediaUrl)
                        )
                    }
                }
                // This runs even when the URL is null or no bubble matched.
                mediaUrlEvent.second.data?.session?.let { session ->
                    owner.mainActivityVM?.updateSessionChannel(session)
                }
            }
            ChatCoreApiStatus.ERROR -> {
                owner.showError(mediaUrlEvent.second.error?.backendErrorResponse, false)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                owner.logoutHelper?.logoutUser()
            }
            else -> {

            }
        }
    }
}
