package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.metadata.Metadata
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import java.util.concurrent.atomic.AtomicReference

class w0(val target: Any?, val kind: Int) : r0.e_2.a_2, CallbackToFutureAdapter.Resolver<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>, BinarySearchSeeker.SeekTimestampConverter,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onProgress(contentLength: Long, bytesCached: Long, elapsedMs: Long) {
        val listener = (target as com.google.android.exoplayer2.offline.l_2).e
        if (listener != null) {
            // -1 when the content length is unknown or zero
            val percent = if (contentLength != -1L && contentLength != 0L) bytesCached * 100.0f / contentLength else -1.0f
            (listener as com.google.android.exoplayer2.offline.e_2.d_2).b(contentLength, percent, bytesCached)
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as com.google.android.exoplayer2.extractor.FlacStreamMetadata
        // Converts microseconds to a sample index at the sample rate and clamps it to the range 0 to
        // totalSamples - 1.
        // At 44100 Hz, 500,000 us gives 22050.
        return com.google.android.exoplayer2.util.Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val completerReference = target as AtomicReference<Any?>

        // The completer is stored so the future can be completed from outside this call.
        completerReference.set(completer)
        // This string is only a debug label for the future.
        return "startRecording"
    }

    override fun invoke(o: Any) {
        val metadata = target as Metadata

        (o as Player.Listener).onMetadata(metadata)
    }

    override fun onRefresh() {
        // Kind 6 refreshes the feed; every other kind is treated as the dining search fragment.
        when (kind) {
            6 -> {
                val fragment = target as FeedFragment
                // The library is told about the refresh before the view model fetches fresh data.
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
