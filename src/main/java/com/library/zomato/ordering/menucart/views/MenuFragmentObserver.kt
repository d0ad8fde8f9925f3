/*
 * Observer whose index picks the reaction. Index 0 ignores the value and triggers the
 * communicator's event. Any other index forwards an Event's NotifyWhenResOpenData action and old
 * snippet ID to the menu list interaction.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.data.NotifyWhenResOpenData
import com.zomato.commons.events.Event

class MenuFragmentObserver(val fragment: MenuFragment, val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                fragment.communicator.onEventTriggered()
            }
            else -> {
                // A value that is not an Event makes this cast throw. An Event carrying other data
                // is ignored.
                val eventData = (value as Event<*>).data as? NotifyWhenResOpenData
                if (eventData != null) {
                    fragment.menuRvInteraction?.triggerSnippetUpdateAction(eventData.getAction(), eventData.getOldSnippetId())
                }
            }
        }
    }
}
