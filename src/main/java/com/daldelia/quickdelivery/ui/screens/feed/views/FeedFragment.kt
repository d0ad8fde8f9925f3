/*
 * Sets up the feed page once its view exists. It gets the FeedViewModel scoped to this fragment,
 * binds the list with its renderer adapter and the information strip, and ties the pull-to-refresh
 * spinner to the feed's loading state. It starts a fetch only when the view model has nothing yet.
 * The bindings live only between onViewCreated and onDestroyView.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.SwipeRefreshCallbackAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.ui.screens.feed.viewmodels.FeedViewModel
import com.google.android.exoplayer2.drm.TargetKindTaskRunnable
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13

/** The quick-delivery feed page; pulling it down refreshes the feed. */
class FeedFragment : Fragment() {

    private lateinit var viewModel: FeedViewModel

    /**
     * Valid only after onViewCreated; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getViewModel(): FeedViewModel = viewModel

    /** The page's view while it exists. */
    var binding: ViewBinding? = null

    var informationStripBinding: InformationStripBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_delivery_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        // A ViewBinding whose root is this fragment's inflated view.
        binding = ViewBinding { view }
        informationStripBinding = InformationStripBinding.bind(view.findViewById(R.id.qd_feed_information_strip))
        view.findViewById<RecyclerView>(R.id.qd_list).apply {
            layoutManager = LinearLayoutManager(context)
            @Suppress("UNCHECKED_CAST")
            adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this@FeedFragment, listOf(ImageTextViewRendererType13(null))) as MutableList<Any>)
        }
        TargetKindTaskRunnable(this, 2).run()
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.qd_feed_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshCallbackAdapter(this, 6))
        viewModel.feedLiveData.observe(viewLifecycleOwner) {
            // Each fetch starts at loading, so the spinner shows until the fetch ends in success
            // or error.
            swipeRefreshLayout.isRefreshing = it.status == Resource.Status.LOADING
        }
        // Fetches on a fresh start, or when the kept view model has no value. After a rotation
        // with a loaded or in-flight feed the value is non-null, so no second request is made.
        if (savedInstanceState == null || viewModel.feedLiveData.value == null) viewModel.fetchRefreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the bindings are dropped here and no longer hold
        // the destroyed views.
        binding = null
        informationStripBinding = null
    }
}
