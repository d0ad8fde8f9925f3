package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The details with which a saved card is paid without entering its CVV; a payment helper emits it
 * to open the no-CVV flow, and the screens pass it on to that flow's fragment.
 */
class NoCvvDetailsData : Serializable
