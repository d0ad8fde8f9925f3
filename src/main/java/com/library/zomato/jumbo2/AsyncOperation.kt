package com.library.zomato.jumbo2

/** Told when a write to Jumbo's cache has finished. */
interface AsyncOperation {
    fun onCacheReady()
}
