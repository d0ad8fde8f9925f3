package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Ends the colour switch of [snippet] when its animator finishes. */
class ColorSwitchAnimatorListener(private val snippet: ZV2ImageTextSnippetType44) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        snippet.onColorSwitchEnd()
    }
}
