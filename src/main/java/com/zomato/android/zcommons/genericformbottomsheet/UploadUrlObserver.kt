package com.zomato.android.zcommons.genericformbottomsheet

/** Hands the url the form's recording was uploaded to (null when none), as its live data publishes it, to an audio snippet's [callback]. */
class UploadUrlObserver(private val callback: (uploadUrl: String?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(value as? String)
    }
}
