package com.library.zomato.ordering.menucart.views

/**
 * Hands the url the cart's recording was uploaded to, as its live data publishes it, to the audio
 * instruction snippet's [callback]; a missing url is not handed on.
 */
class ObserveUploadUrlLD1(private val callback: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? String)?.let(callback)
    }
}
