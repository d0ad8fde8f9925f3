package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.doOnScrolledToEnd

/**
 * A page of feed posts: one list of the page's items over [getSpanCount] span units, each row taking
 * all of them (the whole width). Results of a
 * LOAD_MORE request are appended, others replace the list; with pagination on, reaching the end of
 * the list asks for more.
 */
abstract class BaseFeedPostFragment<VM : BaseFeedViewModel> : BaseFragment() {

    abstract val viewModel: VM

    abstract val rvAdapter: UniversalAdapter

    val feedAdapter: UniversalAdapter
        get() = rvAdapter

    lateinit var contentView: View
        private set

    lateinit var recyclerView: RecyclerView
        private set

    open fun getSpanCount(): Int = 1

    open fun isPaginationEnabled(): Boolean = true

    open fun getSpacingItemDecoration(): RecyclerView.ItemDecoration? = null

    abstract fun handleAction(actionItemData: ActionItemData)

    /** A tap on the page's empty state. */
    abstract fun onEmptyClick()

    abstract fun loadMore()

    /** Called once a result has been shown: the next one is a normal request again. */
    abstract fun resetToNormal()

    abstract fun onRefresh()

    abstract fun onPostKeyChanged(postKey: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context)
        contentView = FrameLayout(context).apply { addView(recyclerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = GridLayoutManager(context, getSpanCount()).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = spanCount
            }
        }
        recyclerView.adapter = rvAdapter
        getSpacingItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.doOnScrolledToEnd { if (isPaginationEnabled() && viewModel.requestType == RequestType.NORMAL) loadMore() }
        observeViewModels()
    }

    open fun observeViewModels() {
        viewModel.feedItemsLiveData.observe(viewLifecycleOwner) { setResource(it) }
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
        viewModel.feedEventLiveData.observe(viewLifecycleOwner) { event -> event.postKey?.let { onPostKeyChanged(it) } }
    }

    /** Shows [resource]: a load-more row while loading more, the items when they come, the error's message when it fails. */
    fun setResource(resource: Resource<List<*>?>) {
        val isLoadMore = viewModel.requestType == RequestType.LOAD_MORE
        when (resource.status) {
            Resource.Status.LOADING -> if (isLoadMore) rvAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.LOADING)
            Resource.Status.SUCCESS -> {
                val items = resource.data.orEmpty().filterIsInstance<UniversalRvData>()
                if (isLoadMore) {
                    rvAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    rvAdapter.appendItems(items)
                } else {
                    rvAdapter.setData(items)
                }
                resetToNormal()
            }
            Resource.Status.ERROR -> {
                if (isLoadMore) rvAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FAILED)
                resource.message?.let { viewModel.errorMessageLiveData.value = it }
                resetToNormal()
            }
        }
    }
}
