package com.application.zomato.user.expertDetail.viewModel

import com.application.zomato.R
import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository
import com.application.zomato.user.profile.repository.NewsFeedRepository
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.application.zomato.user.profile.views.FeedListFragment
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** An expert's stories in one subzone; once the first page names the expert and subzone, they title the page. */
class ExpertStoryViewModel(
    fragment: FeedListFragment,
    feedRequest: HashMap<String, String>?,
    repository: NewsFeedRepository,
    emptyTextRes: Int
) : FeedListFragmentViewModel(fragment, feedRequest, repository, emptyTextRes), ExpertDetailRepository.ExpertDetailCallback {

    override fun onRefreshed() {
        val subzone = (repository as ExpertDetailRepository).subzone ?: return
        (fragment.activity as? ZToolBarActivity)?.setToolbarTitle(
            fragment.getString(R.string.expert_stories_title, subzone.user.name, subzone.subzoneName)
        )
    }
}
