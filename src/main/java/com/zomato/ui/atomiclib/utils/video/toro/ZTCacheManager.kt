package com.zomato.ui.atomiclib.utils.video.toro

/** The cache managers the screens set on their containers. */
object ZTCacheManager {
    /** Keeps each row's playback under its adapter position. */
    @JvmField
    val DEFAULT: CacheManager = object : CacheManager {
        override fun getKeyForOrder(order: Int): Any = order
    }
}
