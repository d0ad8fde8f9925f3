package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.logging.CrashLogger

/** Records the payment screens' events in the app's tracking table. */
object PaymentTracker {

    /** An event with up to three values and the screen the payment was opened from. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null, source: String? = null) =
        ZTracker.trackEvent(eventName, var1, var2, var3, source)

    /** A step of an order's payment flow: the API it called, where it stopped and the error shown. */
    @JvmStatic
    fun trackEvent(
        name: AppOrderTransactionMetrics.EventName,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType,
        orderTransactionId: String?,
        api: String?,
        vpaErrorMessage: String? = null,
        methodCheckpoint: String?,
        isNoCvvV1Flow: Boolean?
    ) = ZTracker.trackEvent(
        name.name, paymentFlowType.name, orderTransactionId, api, vpaErrorMessage, methodCheckpoint, isNoCvvV1Flow?.toString()
    )

    /** The payment method picked for the payment [trackId]: its type and id. */
    @JvmStatic
    fun trackPaymentEvent(eventName: String, trackId: String?, methodType: String?, methodId: String?, source: String?) =
        ZTracker.trackEvent(eventName, trackId, methodType, methodId, source)

    /** A wallet app invoked for an order. */
    @JvmStatic
    fun trackInvokeEvent(eventName: String, packageName: String?, walletType: String?, orderId: String?, message: String?) =
        ZTracker.trackEvent(eventName, packageName, walletType, orderId, message)

    /** A payment SDK's flow starting, and why. */
    @JvmStatic
    @JvmOverloads
    fun trackPaymentFlow(eventName: String, reason: String? = null) = ZTracker.trackEvent(eventName, reason)

    /** An exception a payment step caught: recorded under [eventName] with its message, and logged. */
    @JvmStatic
    fun trackException(eventName: String, e: Throwable) {
        ZTracker.trackEvent(eventName, e.message)
        CrashLogger.logException(e)
    }
}
