package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/** What the CVV re-entry page is opened with: the saved card whose CVV is taken again. */
data class ReCacheModel(val zCard: ZCard) : Serializable
