package com.library.zomato.ordering.fullScreenVideoType1.view

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** A full-screen video page: the video and the rows below it, in one list ([recyclerView]). */
class FullScreenVideoPlayer0Fragment : BaseFragment() {

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    var recyclerView: RecyclerView? = null
    var viewModel: FullScreenVideoPlayer0ViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FullScreenVideoPlayer0ViewModel::class.java].also { vm ->
            vm.allControlsVM?.onCloseClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FullScreenVideoPlayer0Fragment.adapter
            recyclerView = this
        }

    /** Runs the timer bar shown once the video ends. */
    var timerProgressBar: Animator? = null

    /** The page's collapsing top bar. */
    var appBarLayout: AppBarLayout? = null

    /** The sticky button row shown while the video plays; none on this page's plain layout. */
    var stickyCtaButtonVH: StickyCtaButtonVH? = null

    companion object {
        /** The loaded page's data goes to the page's view model, which holds the page while it is shown. */
        @JvmStatic
        fun handlePageData(fragment: FullScreenVideoPlayer0Fragment, viewModel: FullScreenVideoPlayer0ViewModel, data: FullScreenVideoPageData) {
            viewModel.pageData = data
        }
    }
}
