/*
 * Shows a page of reviews in the base feed fragment's recycler, built from the
 * ReviewListItemsFactory renderers plus a header and a footer renderer. The parent drives paging.
 * Reaching the end of the list sets requestType to LOAD_MORE, asks a parent LoadMoreListener for
 * the next page and shows loading. The parent then pushes the result back through
 * handleReviewsResource. resetToNormal must put requestType back to NORMAL before scrolling can
 * start another load. Action and rating clicks go to ReviewsKit.communicator, but only while the
 * activity is alive.
 */
package com.zomato.reviewsFeed.reviewv2.views

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ReviewsKitCommunicatorImpl
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ActionItemListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ReviewFooterRenderer
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ReviewHeaderRenderer
import com.zomato.reviewsFeed.feed.data.curator.FeedCurator
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import com.zomato.reviewsFeed.feed.data.repo.FeedRepoImpl
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.util.FeedSpacingConfigProvider
import com.zomato.reviewsFeed.review.ReviewListInteractions
import com.zomato.reviewsFeed.review.ReviewListItemsFactory
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewViewModel
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewViewModelFactory
import com.zomato.reviewsFeed.init.ReviewsKit
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.doOnScrolledToEnd
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.utils.buildRendererList
import kotlinx.coroutines.Dispatchers

class ReviewListFragment : BaseFeedPostFragment<ReviewViewModel>(), ActionItemListener, RatingViewHolder.RatingListener {
    interface LoadMoreListener {
        fun loadMore()
    }

    companion object {
        
    }


    override fun getSpanCount() = 6

    /**
     * The provider is scoped to this fragment, so the factory runs only when the fragment's store
     * has no ReviewViewModel yet. Later calls get the instance already held.
     */
    override val viewModel: ReviewViewModel by lazy {
        ViewModelProvider(
            this,
            ReviewViewModelFactory(
                FeedRepoImpl(
                    CommonsKitHelper.getService(FeedApiService::class.java)
                ),
                FeedCurator(0),
                EventBus,
                ReviewUserActionObservable.getInstance(),
                Dispatchers.IO
            )
        ).get(ReviewViewModel::class.java)
    }

    /**
     * The header and footer renderers go after the factory items and get this fragment as their
     * listener, so their clicks come back here. Being lazy, the adapter resolves
     * reviewInteractions, which needs an attached activity, only on first use.
     */
    override val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            buildRendererList(
                reviewInteractions,
                ReviewListItemsFactory.createItems(reviewInteractions)
                    .apply {
                        add(ReviewHeaderRenderer(this@ReviewListFragment))
                        add(ReviewFooterRenderer(this@ReviewListFragment))
                    }
            )
        )
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. The cast assumes ReviewsKit.communicator is
     * set and is a ReviewsKitCommunicatorImpl; otherwise first use crashes.
     */
    private val reviewInteractions: ReviewListInteractions by lazy {
        ReviewListInteractions.create(
            requireActivity(),
            viewModel,
            (ReviewsKit.communicator!! as ReviewsKitCommunicatorImpl).createSnippetInteractionProvider(
                requireActivity()
            )
        )
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // The end of the list calls loadMore (the parent page loads the next page) while the server has more
        recyclerView.doOnScrolledToEnd { if (viewModel.hasMore && viewModel.requestType == RequestType.NORMAL) loadMore() }
        parentFragment?.let {
            // The parent fragment is the owner, so this is the same ReviewDisplayViewModel
            // instance the parent and its other children get from that owner.
            displayViewModel = ViewModelProvider(it).get(ReviewDisplayViewModel::class.java)
            displayViewModel?.headerData?.observe(viewLifecycleOwner, Observer {

            })
            // Page background follows the page config colour, white when it has none
            displayViewModel?.pageConfig?.observe(viewLifecycleOwner, Observer<ReviewApiResponseModel.PageConfig?> { config ->
                contentView.setBackgroundColor(
                    context?.let { context ->
                        context.resolveColor(
                            config?.bgColor
                        )
                    } ?: ResourceUtils.getColor(R.color.sushi_white
                    )
                )
            })
        }
    }

    /**
     * Base-class pagination is turned off because loading more is triggered by this fragment's own
     * end-of-scroll check.
     */
    override fun isPaginationEnabled(): Boolean {
        return false
    }


    /**
     * Stays null until observeViewModels runs with a parent fragment present.
     */
    var displayViewModel: ReviewDisplayViewModel? = null

    /**
     * The action is forwarded only while the activity is neither finishing nor destroyed. If the
     * communicator is null, nothing happens.
     */
    override fun handleAction(actionItemData: ActionItemData) {
        activity?.let {
            activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                ReviewsKit.communicator?.handleActionItem(
                    context,
                    actionItemData
                )
            }
        }
    }

    override fun onEmptyClick() {}

    /**
     * requestType is set first, so the end-of-scroll check stops firing until resetToNormal runs.
     * If no parent implements LoadMoreListener, the state still becomes LOAD_MORE and loading is
     * shown.
     */
    override fun loadMore() {
        viewModel.requestType = RequestType.LOAD_MORE
        (getFromParent(LoadMoreListener::class.java))?.loadMore()
        setResource(Resource.loading())
    }

    /**
     * Works the same as handleAction, except the nullable data is passed on as it is.
     */
    override fun onActionClicked(data: ActionItemData?) {
        activity?.let {
            activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                ReviewsKit.communicator?.handleActionItem(
                    context,
                    data
                )
            }
        }
    }

    /**
     * Puts requestType back to NORMAL, which lets the end-of-scroll check call loadMore again when
     * hasMore is true.
     */
    override fun resetToNormal() {
        viewModel.requestType = RequestType.NORMAL
    }

    /** What the next reviews request is made with ([ReviewViewModel.requestType]). */
    fun getRequestParams(): ReviewViewModel = viewModel

    /**
     * Uses the same live-activity guard as handleAction before forwarding the rating info action.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        activity?.let {
            activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.let {
                ReviewsKit.communicator?.handleActionItem(
                    context,
                    actionItemData
                )
            }
        }
    }

    override fun onRefresh() {}
    /**
     * Reading rvAdapter here creates the lazy adapter if it doesn't exist yet.
     */
    override fun getSpacingItemDecoration() = SpacingItemDecoration(
        FeedSpacingConfigProvider(rvAdapter)
    )

    override fun onPostKeyChanged(postKey: String) {}

    /** Shows a load of the reviews as the page's own loads are shown. */
    @Suppress("UNCHECKED_CAST")
    fun handleReviewsResource(resource: Resource<*>) = setResource(resource as Resource<List<*>?>)
}
