package com.zomato.chatsdk.utils

import android.view.View

/** The chat's tap feedback: a view shrinks to a scale and springs back. */
class ChatAnimator {

    /** Shrinks [view] to [scale] in [downSeconds], then back to full size in [upSeconds]. */
    fun scaleBounce(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        val target = view ?: return
        target.animate().cancel()
        target.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            target.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }

    companion object {
        /** The shared animator, made by its first user. */
        @JvmStatic
        var instance: ChatAnimator? = null
    }
}
