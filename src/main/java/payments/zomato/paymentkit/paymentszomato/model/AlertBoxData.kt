package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What an alert box of the payment screens shows: [title], [subtitle] and its two buttons' texts;
 * [hasBackground] dims the page behind it.
 */
data class AlertBoxData(
    val title: String? = null,
    val subtitle: String? = null,
    val positiveCtaText: String? = null,
    val negativeCtaText: String? = null,
    val hasBackground: Boolean = false
) : Serializable
