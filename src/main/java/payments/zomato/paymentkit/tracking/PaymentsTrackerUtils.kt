package payments.zomato.paymentkit.tracking

/** Reports of the payment screens made through a configured tracker. */
object PaymentsTrackerUtils {

    /** Reports [e] to [tracker] under [eventName], else under the exception's class name. */
    @JvmStatic
    fun trackException(tracker: PaymentTracker, e: Throwable, eventName: String?) =
        tracker.trackException(eventName ?: e.javaClass.simpleName, e)
}
