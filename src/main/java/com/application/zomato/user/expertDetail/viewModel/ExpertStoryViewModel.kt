package com.application.zomato.user.expertDetail.viewModel

import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository
import com.application.zomato.user.profile.repository.NewsFeedRepository
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.application.zomato.user.profile.views.FeedListFragment

/** An expert's stories in one subzone; the page keeps the empty title its activity sets. */
class ExpertStoryViewModel(
    fragment: FeedListFragment,
    feedRequest: HashMap<String, String>?,
    repository: NewsFeedRepository,
    emptyTextRes: Int
) : FeedListFragmentViewModel(fragment, feedRequest, repository, emptyTextRes), ExpertDetailRepository.ExpertDetailCallback {

    override fun onRefreshed() = Unit
}
