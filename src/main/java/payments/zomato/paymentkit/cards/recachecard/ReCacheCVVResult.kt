package payments.zomato.paymentkit.cards.recachecard

/** The answer to caching a saved card's CVV again: a [Success] (done when [Success.isSuccess]) or a [Failure] with its [Failure.message]. */
sealed class ReCacheCVVResult {
    data class Success(val isSuccess: Boolean) : ReCacheCVVResult()
    data class Failure(val message: String?) : ReCacheCVVResult()
}
