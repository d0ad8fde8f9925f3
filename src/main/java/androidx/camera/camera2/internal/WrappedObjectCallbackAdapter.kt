/*
 * Adapts one wrapped object to two callbacks. A swipe-to-refresh starts the fragment's
 * landing-page fetch, and a player listener event passes on track-selection parameters. Each
 * callback casts wrapped to its own type.
 */
package androidx.camera.camera2.internal

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.zpl.ZPLFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet

class WrappedObjectCallbackAdapter(@JvmField val wrapped: Any?) : SwipeRefreshLayout.OnRefreshListener,
    ListenerSet.Event<Player.Listener> {

    override fun onRefresh() {
        val zPLFragment = wrapped as ZPLFragment
        val zplViewModel = zPLFragment.viewModel
        // A refresh that arrives while the fragment has no view model does nothing.
        if (zplViewModel != null) {
            zplViewModel.fetchLandingPageApiData()
        }
    }

    override fun invoke(listener: Player.Listener) {
        val parameters = wrapped as TrackSelectionParameters
        listener.onTrackSelectionParametersChanged(parameters)
    }

}
