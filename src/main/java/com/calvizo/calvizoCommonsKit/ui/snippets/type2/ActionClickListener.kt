/*
 * Handles a click in one of three ways, picked by an integer type fixed at construction. The three
 * untyped slots owner, payload and extra are cast on each click to the types that branch expects.
 * Type 0 reports a crystal snippet's first-button click, type 1 swaps a dialog for a chat bubble,
 * and any other type sends an alert's positive action to a popup holder. The casts are not checked
 * against the constructor that was used. A type paired with the wrong objects throws
 * ClassCastException only when the view is clicked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.app.Dialog
import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.AlertPopupViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import java.io.Serializable

class ActionClickListener : View.OnClickListener {
    val type: Int
    val payload: Serializable?
    val owner: Any?
    val extra: Any?

    constructor(userChatListViewHolder: AlertPopupViewHolder?, alertData:
        AlertData?, buttonData: ButtonData?) {
        // Fixed at 2, so listeners built this way always take the else branch of onClick.
        type = 2
        owner = userChatListViewHolder
        payload = alertData
        extra = buttonData
    }

    /**
     * The caller chooses the branch through type and must pass objects matching that branch's
     * casts; for example, type 1 needs a Dialog, a ChatMainWindowFragment and a BaseBubbleData.
     */
    constructor(extra: Any?, owner: Any?, payload: UniversalRvData?, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.extra = extra
    }

    override fun onClick(v: View?) {

        when (type) {
            0 -> {

                val buttonData = extra as ButtonData
                val view = owner as CrystalSnippetView
                // A nullable cast, so a null payload reaches the interaction as null instead of
                // throwing.
                val snippetData = payload as CrystalSnippetDataType2?

                if (buttonData.disableClickTracking() == false) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        // 14 is the default-argument mask of the tracking call
                        TrackingProvider.Defaults.trackClick(it, buttonData, null, 14)
                    }
                }

                // Runs after tracking; if the view has no interaction, only the tracking happens.
                view.interaction?.onCrystalSnippetType2FirstButtonClicked(snippetData)

            }
            1 -> {
                val dialog = extra as Dialog
                val fragment = owner as ChatMainWindowFragment
                val bubbleData = payload as BaseBubbleData
                // The dismiss is guarded, but the bubble is shown whether or not the dialog was
                // still open.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                fragment.showBubble(bubbleData)
            }
            else -> {

                val holder = owner as AlertPopupViewHolder
                val data = payload as AlertData
                val buttonData = extra as ButtonData

                val communicator = holder.communicator
                // The alert's positiveAction is forwarded before tracking, the reverse of the
                // order in type 0.
                communicator.onActionClicked(data.positiveAction)

                if (buttonData.disableClickTracking() == false) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        TrackingProvider.Defaults.trackClick(it, buttonData, null, 14)
                    }
                }
            }
        }
    }

}
