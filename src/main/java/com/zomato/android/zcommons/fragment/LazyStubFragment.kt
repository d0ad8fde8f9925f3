package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * A fragment whose own layout is inflated only after its first, empty frame is on screen, so the
 * page opens at once. The layout comes from [getLayoutResourceId]; once it is in place,
 * [viewBinding] holds its binding and [onViewInflated] runs; a page made again then gets its views'
 * saved state back (typed text), which the fragment's own restore gave the empty frame alone.
 */
abstract class LazyStubFragment : BaseFragment() {

    var viewBinding: ViewBinding? = null
        private set

    var isViewInflated: Boolean = false
        private set

    private var stubContainer: FrameLayout? = null
    private val inflateRunnable = Runnable { inflateLayout() }
    private var savedState: Bundle? = null

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    abstract fun getLayoutBinding(inflatedView: View): ViewBinding

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val stub = FrameLayout(inflater.context)
        stub.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stubContainer = stub
        return stub
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
        isViewInflated = false
        view.post(inflateRunnable)
    }

    private fun inflateLayout() {
        val container = stubContainer ?: return
        if (isViewInflated || !isAdded) return
        val inflated = layoutInflater.inflate(getLayoutResourceId(), container, false)
        container.addView(inflated)
        viewBinding = getLayoutBinding(inflated)
        isViewInflated = true
        onViewInflated(inflated, savedState)
        savedState?.getSparseParcelableArray<Parcelable>(KEY_VIEWS)?.let { inflated.restoreHierarchyState(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isViewInflated) outState.putSparseParcelableArray(KEY_VIEWS, SparseArray<Parcelable>().also { viewBinding?.root?.saveHierarchyState(it) })
    }

    override fun onDestroyView() {
        stubContainer?.removeCallbacks(inflateRunnable)
        stubContainer = null
        viewBinding = null
        isViewInflated = false
        super.onDestroyView()
    }

    private companion object {
        const val KEY_VIEWS = "lazy_stub_views"
    }
}
