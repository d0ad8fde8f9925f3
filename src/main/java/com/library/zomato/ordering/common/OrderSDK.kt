package com.library.zomato.ordering.common

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.CommunicatorRegistry
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.init.ZCommonsInit

/**
 * The ordering flow's entry for the app: opens a restaurant's menu (its [MENU_DEEPLINK]) and holds
 * the app's handlers for what lies outside ordering (restaurant pages, order details, login...).
 */
class OrderSDK private constructor() {

    enum class ClientType { TYPE_ZOMATO, TYPE_SINGLE_RESTAURANT }

    fun interface RestaurantSelectionListener {
        fun onRestaurantSelected(activity: Activity?, restaurantId: Int, source: Any?)
    }

    fun interface OrderListener {
        fun handleDeliveryClosed(activity: Activity?)
    }

    fun interface OrdersCommunicator {
        fun openOrderDetails(activity: Activity?, orderId: String?)
    }

    fun interface OrderSdkListener {
        fun openRestaurantSearch(activity: Activity?, bundle: Bundle)
    }

    fun interface ActionListener {
        fun openIndividualPhoto(activity: Activity, bundle: Bundle)
    }

    fun interface LoginHandler {
        fun startLogin(activity: Activity?, source: String?)
    }

    var clientType = ClientType.TYPE_ZOMATO
    var listener: RestaurantSelectionListener? = null
    var orderListener: OrderListener? = null
    var ordersCommunicator: OrdersCommunicator = OrdersCommunicator { _, _ -> }
    var orderSdkListener: OrderSdkListener? = null
    var actionListener: ActionListener? = null
    var loginHandler: LoginHandler? = null
    var isGoldMember = false

    fun isGoldUser(): Boolean = isGoldMember

    fun startLogin(activity: Activity?, source: String?) {
        loginHandler?.startLogin(activity, source)
    }

    /** Opens the order flow of the restaurant the [activity]'s intent names (res_id). */
    fun startOrderFlow(activity: Activity, source: String?) =
        startOrderFlow(activity, activity.intent?.extras ?: Bundle(), source)

    companion object {
        const val MENU_DEEPLINK = "zomato://menu"

        private val instance = OrderSDK()

        @JvmStatic
        fun getInstance(): OrderSDK = instance

        /** The page [bundle] names: its deeplink, else the menu of its res_id. */
        private fun deeplinkOf(bundle: Bundle, source: String?): String =
            bundle.getString(ZUtil.KEY_DEEPLINK)
                ?: menuDeeplink(bundle.getInt("res_id"), source, bundle.getString("preferred_mode"))

        private fun menuDeeplink(resId: Int, source: String?, mode: String? = null, savedCart: String? = null): String =
            Uri.parse(MENU_DEEPLINK).buildUpon().appendQueryParameter("res_id", resId.toString()).apply {
                source?.let { appendQueryParameter("source", it) }
                mode?.let { appendQueryParameter("preferred_mode", it) }
                savedCart?.let { appendQueryParameter("saved_cart", it) }
            }.build().toString()

        @JvmStatic
        fun startOrderFlow(activity: Activity, bundle: Bundle, source: String?) {
            ZCommonsInit.communicator.openDeeplink(activity, deeplinkOf(bundle, source))
        }

        /** As [startOrderFlow], started for a result: the flow answers [requestCode] to [activity]'s onActivityResult. */
        @JvmStatic
        fun launchForResult(requestCode: Int, activity: Activity, bundle: Bundle, fragment: Fragment?, source: String?) {
            bundle.putInt("request_code", requestCode)
            CommunicatorRegistry.orderingInitializer?.openDeeplinkForResult(activity, deeplinkOf(bundle, source), requestCode)
        }

        @JvmStatic
        fun openMenu(activity: Activity?, bundle: Bundle, source: String?) {
            activity ?: return
            ZCommonsInit.communicator.openDeeplink(activity, menuDeeplink(bundle.getInt("res_id"), source, bundle.getString("preferred_mode")))
        }

        /** The menu of [resId] with its saved cart [identifier] restored. */
        @JvmStatic
        fun getSavedCartDeeplink(isPickup: Boolean, resId: Int, identifier: SavedCartIdentifier, source: String?, extra: String?): String =
            menuDeeplink(resId, source, if (isPickup) "pickup" else null, identifier.name.lowercase())

        /** The menu of [resId] opened on its instant cart. */
        @JvmStatic
        fun compoundWithInstantCartDeeplink(resId: Int, source: String?): String =
            getSavedCartDeeplink(false, resId, SavedCartIdentifier.INSTANT_CART, source, null)
    }
}
