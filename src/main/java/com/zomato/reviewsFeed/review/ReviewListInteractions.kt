/*
 * Hands a review list's snippet taps to the shared interaction provider, so the list's renderers
 * share one ListingSnippetInteraction. The activity and view model are kept as public properties;
 * the tap handling shown uses only the provider.
 */
package com.zomato.reviewsFeed.review

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction

/** The taps on a review list's snippets: their click actions run through [provider]. */
class ReviewListInteractions private constructor(
    val activity: FragmentActivity,
    val viewModel: ReviewViewModel,
    private val provider: IBaseCommonSnippetInteractionProvider
) : ListingSnippetInteraction {

    /**
     * Passes the action on unchanged, null included.
     */
    override fun onListingSnippetClicked(clickAction: ActionItemData?) = provider.handleClickActionEvent(clickAction)

    /**
     * The constructor is private, so create is the only way to build one.
     */
    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity, viewModel: ReviewViewModel, provider: IBaseCommonSnippetInteractionProvider) =
            ReviewListInteractions(activity, viewModel, provider)
    }
}
