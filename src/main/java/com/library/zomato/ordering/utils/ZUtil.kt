package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.zdatakit.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode

/** Helpers of the ordering screens: prices, login state, bundle keys, sharing. */
object ZUtil {

    /** Bundle keys the menu page is opened with: its query params, under either name. */
    const val INIT_STRING_KEY = "init_string"
    const val INIT_STRING_FALLBACK_KEY = "query_params"
    const val KEY_QUERY_PARAMS = "query_params"
    const val KEY_DEEPLINK = "deeplink"
    const val PERFORMANCE_ID = "performance_id"

    /**
     * [value] with [currency] before it, or after it when [isSuffix]: "₹199", "₹199.50",
     * "12.5 AED". Whole amounts show no decimals.
     */
    @JvmStatic
    fun getPriceString(currency: String?, value: Double, isSuffix: Boolean): String {
        val amount = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
        val text = (if (amount.scale() <= 0) amount.setScale(0) else amount.setScale(2)).toPlainString()
        val symbol = currency.orEmpty()
        return when {
            symbol.isEmpty() -> text
            isSuffix -> "$text $symbol"
            else -> "$symbol$text"
        }
    }

    /** Signed in when the app holds an access token. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getString("access_token", "").isNotEmpty()

    /** [url] asking the image server for a [width] x [height] crop; null gives "". */
    @JvmStatic
    fun getResizedImageUrl(width: Int, height: Int, url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (width <= 0 || height <= 0) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("fit", "around|$width:$height").build().toString()
    }

    /** Opens the share sheet with [text]. */
    @JvmStatic
    fun shareText(activity: Activity?, text: String?) {
        if (activity == null || text == null) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the order placed page of [response] ([source]: the page the order was placed from): its deeplink, else
     * the tracking page of the order.
     */
    @JvmStatic
    fun handleOrderPlaced(context: Context, response: MakeOnlineOrderResponse, source: String?) {
        val deeplink = response.orderSuccessData?.deeplink
        if (deeplink != null) {
            Utils.handleDeeplink(context, deeplink, null)
            return
        }
        androidx.compose.ui.CommunicatorRegistry.orderingInitializer?.createOrderIntent(context, "key_interaction_source_order_tracking")
            ?.putExtra(CrystalFragmentV2.KEY_ORDER_ID, response.tabId)
            ?.let { context.startActivity(it) }
    }

    /** Opens the login flow over [activity]; [action] (what the user was doing, e.g. adding a favourite) is its source. */
    @JvmStatic
    fun requestLogin(activity: Activity, action: UserLoggedInAction) = startLogin(activity, action)

    /** Opens the login flow over [context]'s page; [action] (what the user was doing) is its source. */
    @JvmStatic
    fun startLogin(context: Context?, action: UserLoggedInAction) =
        OrderSDK.getInstance().startLogin(context as? Activity, action.name)
}
