/*
 * Hosts the expert feed list. It gives FeedListFragment an ExpertStoryViewModel backed by an
 * ExpertDetailRepository built from the fragment's arguments. It also turns review and media taps
 * into activity launches. createViewModel goes through createFeedListViewModel, and each call
 * builds a new repository, so the arguments must be set before either is called.
 */
package com.application.zomato.user.expertDetail.view;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.app.AppMediaKitDelegate;
import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository;
import com.application.zomato.user.expertDetail.viewModel.ExpertStoryViewModel;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.library.mediakit.initialise.MediaKit;
import com.zomato.reviewsFeed.reviewv2.views.ReviewDetailActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public class ExpertStoryFragment extends FeedListFragment {

    @Override
    public final FeedListFragmentViewModel createFeedListViewModel() {
        // Passes this fragment and a freshly created repository, so each view model holds its own
        // paging state.
        return new ExpertStoryViewModel(this, null, createRepository(), 0);
    }

    @Override
    public final NewsFeedRepository createRepository() {
        return new ExpertDetailRepository(getArguments());
    }

    @Override
    public final void openReviewDetail(int reviewId) {
        // Both launchers do nothing while the fragment has no activity.
        if (getActivity() != null) {
            ReviewDetailActivity.Companion reviewDetailCompanion = ReviewDetailActivity.Companion;
            FragmentActivity activity = getActivity();
            // The review id is sent to ReviewDetailActivity as a string; for example, 42 becomes
            // "42".
            String idString = String.valueOf(reviewId);
            reviewDetailCompanion.getClass();
            Intent intent = ReviewDetailActivity.Companion.newIntent(activity, idString);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public final void openMediaKit(int bookmarkId, ReviewTag action) {
        if (getActivity() != null) {
            // MediaKit.delegate is cast to AppMediaKitDelegate, so it must be that type at
            // runtime. The fixed string user_feed is passed along with the bookmark id and the
            // action.
            Intent intent = ((AppMediaKitDelegate) MediaKit.delegate).createIntent(getActivity(), bookmarkId, "user_feed", action);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public final void fireDeeplink(String deeplink) {

    }

    @Override
    public final ViewModel createViewModel() {
        // Routes the base ViewModel hook through createFeedListViewModel, so both paths produce
        // the same kind of view model.
        return createFeedListViewModel();
    }
}
