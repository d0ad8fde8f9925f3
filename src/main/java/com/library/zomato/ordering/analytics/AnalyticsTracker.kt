package com.library.zomato.ordering.analytics

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

/**
 * Records an ordering event to Jumbo: its name and its values in order (value1, value2...); a null
 * value is left out, anything else is recorded as its text.
 */
object AnalyticsTracker {

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: Any?) {
        val event = TableEventTracker.GoldPlanTrackingEvent()
        event.eventName = eventName
        values.forEachIndexed { index, value -> event.setValue(index + 1, value?.toString()) }
        Jumbo.recordEvent(event.build())
    }

    @JvmStatic
    fun track(eventName: String, vararg values: Any?) = trackEvent(eventName, *values)

    /** A cart dialog's button was tapped. */
    @JvmStatic
    fun trackCartDialog(data: CartDialogTrackingData) = trackEvent(
        "cart_dialog_button_tapped", data.resId, data.cartId, data.dialogType, data.dialogTitle,
        data.dialogSubtitle, data.dialogMessage, data.buttonText, data.subText, data.source
    )
}
