// Branches of ClickDispatchListener.kt (task type 4) moved out of the build: they drive R8-renamed internals of ExoPlayer (StyledPlayerControlView), which the served libraries do not expose.
package com.application.zomato.phoneverification.view

import android.view.View
import com.google.android.exoplayer2.ui.l_2

class ClickDispatchListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            4 -> {
                val controlView = (target as l_2.i_2).`this$0$`
                val player = controlView.R0
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = controlView.R0.trackSelectionParameters
                    controlView.R0.setTrackSelectionParameters(trackSelectionParameters.a().b(3).e().a())
                    controlView.k.dismiss()
                }
            }
        }
    }
}
