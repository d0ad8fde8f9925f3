package com.zomato.android.zcommons.genericformbottomsheet

/**
 * Hands the form's longest allowed recording (seconds), as its live data publishes it, to an audio
 * snippet's [callback]; a value that is not a number is not handed on.
 */
class MaxAudioTimeObserver(private val callback: (maxAudioTimeSMS: Int) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as? Int)?.let(callback)
    }
}
