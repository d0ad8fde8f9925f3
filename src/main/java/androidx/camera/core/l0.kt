package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.library.mediakit.reviews.writereview.tag.TagsView
import java.util.concurrent.atomic.AtomicReference

class l0(
    @JvmField val b: Any,
    @JvmField val a: Int
) : CallbackToFutureAdapter.Resolver<Any?>, SwipeRefreshLayout.OnRefreshListener,
    TagsView.RefreshListener {

    override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (b as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(p1)
        // The returned string is the debug label for the future.
        return "ImageCapture-closeProcessingImageReaderSafely"
    }

    override fun onRefresh() {
        // a of 1 means b is a plain no-argument function; every other value is treated as the
        // header fragment.
        when (a) {
            1 -> (b as () -> Unit).invoke()
            else -> (b as HomeListGenericHeaderFragment).getViewModel().onSwipeRefresh()
        }
    }
}
