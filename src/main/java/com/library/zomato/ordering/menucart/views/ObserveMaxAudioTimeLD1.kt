package com.library.zomato.ordering.menucart.views

/**
 * Hands the cart's longest allowed recording (seconds), as its live data publishes it, to the audio
 * instruction snippet's [callback]; a value that is not a number is not handed on.
 */
class ObserveMaxAudioTimeLD1(private val callback: (Int) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Int)?.let(callback)
    }
}
