package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.w0
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.ui.screens.feed.viewmodels.FeedViewModel
import com.zomato.commons.network.Resource

/** The quick-delivery feed page; pulling it down refreshes the feed. */
class FeedFragment : Fragment() {

    private lateinit var viewModel: FeedViewModel

    fun getViewModel(): FeedViewModel = viewModel

    /** The page's view while it exists. */
    var binding: ViewBinding? = null

    var informationStripBinding: InformationStripBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_delivery_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        binding = ViewBinding { view }
        informationStripBinding = InformationStripBinding.bind(view.findViewById(R.id.qd_feed_information_strip))
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.qd_feed_swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(w0(this, 6))
        viewModel.feedLiveData.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it.status == Resource.Status.LOADING
        }
        if (savedInstanceState == null) viewModel.fetchRefreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        informationStripBinding = null
    }
}
