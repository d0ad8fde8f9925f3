package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector

/** What the video lists of the snippets share. */
object VideoUtils {

    /** Plays the first playable row on screen. */
    @JvmStatic
    val defaultPlayerSelector: PlayerSelector = PlayerSelector.DEFAULT
}
