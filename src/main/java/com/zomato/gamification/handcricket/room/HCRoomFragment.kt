package com.zomato.gamification.handcricket.room

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClient
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.view.GameButtonType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand cricket room: the taps of its buttons and code box run their click actions here. */
class HCRoomFragment : Fragment(), ZMqttClient.Listener {

    var gameButton: GameButtonType1? = null

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: HCRoomFragment, action: ActionItemData?) = fragment.actionHandler(action)

        /** Opens what the room's join button leads to. */
        @JvmStatic
        fun openAction(fragment: HCRoomFragment, action: ActionItemData?) = fragment.actionHandler(action)
    }

    fun actionHandler(action: ActionItemData?) {
        ActionClickHelper.handleActionItem(action, this)
    }

    /** The live-update connection the room listens on; null while the room has not subscribed. */
    var mqttClient: ZMqttClient? = null

    override fun onMqttEvent(event: ZMqttEvent) = Unit
}
