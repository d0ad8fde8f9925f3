package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data whose controls hide by themselves a while after the last touch. */
interface AutoHideControlsData {
    val autoHideControls: Boolean?
}
