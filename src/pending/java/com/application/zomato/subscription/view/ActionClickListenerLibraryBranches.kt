// Branches of ActionClickListener.kt (task types 6) moved out of the build: they drive R8-renamed internals of ExoPlayer (the player control view's settings list), which the served libraries do not expose.
package com.application.zomato.subscription.view

import android.view.View

class ActionClickListenerLibraryBranches(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            6 -> {
                val holder = target as com.google.android.exoplayer2.ui.l_2.f_2
                val position = holder.adapterPosition
                val controlView = holder.`this$0`
                val anchor = controlView.z
                // Position 0 and position 1 each take their own path, and any other position
                // dismisses.
                if (position == 0) {
                    controlView.e(controlView.g, anchor)
                } else if (position == 1) {
                    controlView.e(controlView.i, anchor)
                } else {
                    controlView.k.dismiss()
                }
            }
        }
    }
}
