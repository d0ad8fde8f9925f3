package com.zomato.ui.atomiclib.utils.video.toro

/** Names the key under which a [Container][com.zomato.ui.atomiclib.utils.video.toro.widget.Container] keeps the playback of the row at an adapter position. */
interface CacheManager {
    fun getKeyForOrder(order: Int): Any?
}
