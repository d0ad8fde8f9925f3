/*
 * Runs the snippet's progress update, if set, then reposts itself after the snippet's delay,
 * forming a repeating loop.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

class CrystalVideoProgressRunnable(val snippet: CrystalVideoSnippetType1) : Runnable {
    override fun run() {
        val runnable = snippet.progressUpdateRunnable
        runnable?.run()
        snippet.videoProgressHandler.postDelayed(this, snippet.UPDATE_PLAYBACK_INFO_DELAY.toLong())
    }
}
