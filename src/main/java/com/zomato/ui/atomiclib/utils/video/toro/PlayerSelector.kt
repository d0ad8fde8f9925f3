package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** Picks, among the rows that want to play (in adapter order), the ones the container plays. */
fun interface PlayerSelector {
    fun select(container: Container, items: List<ToroPlayer>): Collection<ToroPlayer>

    companion object {
        /** Plays only the first row that wants to play. */
        @JvmField
        val DEFAULT = PlayerSelector { _, items -> items.take(1) }

        /** Plays none. */
        @JvmField
        val NONE = PlayerSelector { _, _ -> emptyList() }
    }
}
