/*
 * Adapts one object to a future resolver and two refresh listeners, casting target to the type
 * each callback needs. attachCompleter hands the completer out through an AtomicReference, so that
 * other code can complete the future later.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.library.mediakit.reviews.writereview.tag.TagsView
import java.util.concurrent.atomic.AtomicReference

class RefreshListenerAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, SwipeRefreshLayout.OnRefreshListener,
    TagsView.RefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // CallbackToFutureAdapter uses this return value only as a debug label for the future.
        return "ImageCapture-closeProcessingImageReaderSafely"
    }

    override fun onRefresh() {
        // kind of 1 means target is a plain no-argument function; every other value is treated as the
        // header fragment.
        when (kind) {
            1 -> (target as () -> Unit).invoke()
            else -> (target as HomeListGenericHeaderFragment).getViewModel().onSwipeRefresh()
        }
    }
}
