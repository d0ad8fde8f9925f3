// Branches of ViewClickDispatcher.kt (task type 3) moved out of the build: they drive R8-renamed internals of the ExoPlayer UI (its player control view l_2), which the served library does not expose.
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.R
import com.google.android.exoplayer2.ui.l_2

class ViewClickDispatcherLibraryBranches(
    val target: Any,
    val actionKind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionKind) {
            3 -> {
                val qualityView = target as l_2.a_2
                val exoPlayer = qualityView.`this$0$`.R0
                if (exoPlayer != null && exoPlayer.isCommandAvailable(29)) {
                    val params = exoPlayer.trackSelectionParameters
                    exoPlayer.setTrackSelectionParameters(
                        params.a().b(1).h(1).a()
                    )
                    qualityView.`this$0$`.f.e[1] = qualityView.`this$0$`.resources.getString(R.string.exo_track_selection_auto)
                    qualityView.`this$0$`.k.dismiss()
                }
            }
        }
    }
}
