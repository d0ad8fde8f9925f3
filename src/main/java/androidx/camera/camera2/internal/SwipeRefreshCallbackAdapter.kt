/*
 * One object implements three callback interfaces, and what target must hold depends on which
 * method is called. attachCompleter stores the completer into target as an AtomicReference and
 * returns a fixed tag string. invoke forwards target as Metadata to a Player.Listener. onRefresh
 * uses kind to pick which fragment target is.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import java.util.concurrent.atomic.AtomicReference

class SwipeRefreshCallbackAdapter(val target: Any?, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>, SwipeRefreshLayout.OnRefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val completerReference = target as AtomicReference<Any?>

        completerReference.set(completer)
        return "startRecording"
    }

    override fun invoke(listener: Any) {
        val metadata = target as Metadata

        (listener as Player.Listener).onMetadata(metadata)
    }

    override fun onRefresh() {
        when (kind) {
            // Kind 6 signals onFeedRefresh before asking the feed view model for fresh data; any
            // other kind treats target as the dining search fragment.
            6 -> {
                val fragment = target as FeedFragment
                QuickDeliveryLib.onFeedRefresh()
                fragment.getViewModel().fetchRefreshData()
            }
            else -> {
                val fragment = target as DiningSearchV14Fragment

                fragment.searchViewModel.onPullToRefresh()
            }
        }
    }
}
