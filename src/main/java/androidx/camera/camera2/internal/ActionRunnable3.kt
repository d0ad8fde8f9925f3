/*
 * Runs a deferred UI refresh when posted: either a RecyclerView item rebind or a chat bubble's
 * child-visibility update. kind picks the branch, and owner, key and payload are cast to that
 * branch's types, so a mismatched argument throws ClassCastException inside run.
 */
package androidx.camera.camera2.internal

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemChangePayload

/**
 * Runs a deferred action on owner using key and payload; kind selects which, and each argument
 * must match the casts of that branch. Kind 0 (CameraX's Camera2CameraImpl internals) is in
 * ActionRunnable3LibraryBranches (src/pending).
 */
class ActionRunnable3(val owner: Any, val kind: Int, val key: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val adapter = key as UniversalAdapter
                val holder = payload as RecyclerView.ViewHolder
                // The rebind is skipped when the list is detached or has no children, so a run
                // that arrives late does nothing.
                if ((owner as RecyclerView).isAttachedToWindow() && (owner.getChildCount() != 0)) {
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), ItemChangePayload(false))
                }
            }
            else -> {
                // Every kind other than 1 takes this branch.
                val messageId = key as String
                val visibility = payload as ZiaChildVisibility
                val result = (owner as ChatWindow).findBubbleByInternalId(messageId)
                // A null result means no bubble has this id, and then nothing changes; otherwise
                // first serves as the adapter position and second as the bubble data.
                if (result != null) {
                    val secondParam = result.second
                    val secondVal = (secondParam as? ZiaBaseChatBubbleData)?.interactiveChildOptions
                    if (secondVal != null) {
                        // Only VISIBLE sets true; any other value sets false.
                        val value = visibility == ZiaChildVisibility.VISIBLE
                        secondVal.visibility = value
                    }
                    val chatAdapter = owner.chatAdapter
                    if (chatAdapter != null) {
                        // The notification is sent even when second is not a
                        // ZiaBaseChatBubbleData, with the visibility value as the change payload.
                        chatAdapter.notifyItemChanged(result.first, visibility)
                    }
                }
            }
        }
    }
}
