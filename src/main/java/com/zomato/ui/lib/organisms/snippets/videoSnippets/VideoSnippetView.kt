package com.zomato.ui.lib.organisms.snippets.videoSnippets

/**
 * A snippet view that plays a video: a pager plays the page it selects and pauses the others.
 */
interface VideoSnippetView {
    fun play()
    fun pause()
}
