/*
 * Declares what a host implements for the ordering module: cart contents and counts, session,
 * login and location state, intents and screens for menu, cart and orders, and action handling. It
 * also inherits the order and cart listener callbacks. Only two members have default bodies. A
 * saved-cart update delegates to refreshSavedCarts. The result intent restarts the caller's own
 * activity class with the request code.
 */
package com.library.zomato.ordering.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.listeners.CartActionListener
import com.library.zomato.ordering.listeners.OrderActionListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.action.FragmentLauncher
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

interface OrderingInitializer : OrderActionListener, CartActionListener {

    /**
     * Cart lines are grouped under a string key, and each key holds its own list of OrderItem.
     * Whether edits to the returned HashMap reach the live cart is up to the implementation.
     */
    fun getCartItems(): HashMap<String, ArrayList<OrderItem>>

    /**
     * Has the same shape as getCartItems, but holds the saved carts.
     */
    fun getSavedCartItems(): HashMap<String, ArrayList<OrderItem>>

    fun getCartCount(): Int?

    fun getAppVersion()

    fun getCountryCode(): String?

    fun getLastSyncTime(): Long

    fun isCartLoaded(): Boolean

    fun isCartVisible(): Boolean

    fun isDeliveryMode(): Boolean

    fun isLoggedIn(): Boolean

    fun isOrderingEnabled(): Boolean

    fun addCartItem(orderItem: OrderItem)

    fun clearCart()

    fun clearSession()

    /**
     * The activity may be null and so may the result, so callers must handle having no cart view.
     */
    fun createCartView(activity: FragmentActivity?): ConstraintLayout?

    fun createMenuCartIntent(resId: Int, orderItems: List<*>, context: Context, isDeliveryEnabled: Boolean, hasPickupLocation: Boolean): Intent

    /**
     * May return null, so callers must check it before starting an activity with it.
     */
    fun createOrderIntent(context: Context, orderDetails: String): Intent?

    suspend fun getDraftCountSuspend(): Int?

    fun handleAction(context: Context, actionItemData: ActionItemData, trackingData: ActionItemCallback?, analyticsMetaData: FragmentLauncher?, isProForma: Boolean)

    fun hasCartItems(): Boolean

    fun hasPendingOrder(): Boolean

    fun openListingPage(activity: Activity?, action: OpenGenericListingPageAction)

    /**
     * The orderItems map is untyped, so the implementation decides its key and value types.
     */
    fun openMenuCart(activity: MenuCartActivity, orderItems: HashMap<*, *>)

    fun openUrl(context: Activity, url: String, disableShortcSheetType: String)
    fun refresh()

    fun refreshCart()

    /** A saved cart changed ([cartData] is its serialised cart): the saved carts the aerobar shows are refreshed. */
    fun onSavedCartUpdate(cartData: String?) = refreshSavedCarts()

    fun setLocation(cityId: Int, location: ZLatLng, name: String, type: String?, country: String?)

    fun showCartDialog(activity: FragmentActivity, bundle: Bundle)

    fun startTracking()

    fun syncCart()

    /**
     * The intent the order flow hands its result back through when [activity] started it for
     * [requestCode]: it reopens [activity]'s screen with the request code.
     */
    fun createResultIntent(requestCode: Int, activity: Activity): Intent =
        Intent(activity, activity.javaClass).putExtra("request_code", requestCode)
}
