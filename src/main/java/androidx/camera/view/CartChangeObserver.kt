package androidx.camera.view

import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.commons.events.EventData2

/**
 * Hears the app's events for a page; [kind] selects the page and what it does. Kind 3: a change in
 * the cart refreshes the menu page's cart.
 */
class CartChangeObserver(val target: Any, val kind: Int) : Observer<EventData2<*>> {
    override fun onChanged(value: EventData2<*>) {
        when (kind) {
            3 -> (target as ResMenuCartActivity).refreshCartUi()
        }
    }
}
