/*
 * Rebuilds the tag section whenever a new list of tag groups arrives. It clears the container and
 * adds one ReviewTagSelectionView per group, with the fragment as its action listener. Before
 * binding, it preloads each group's saved tags from the view model's review. It then clears focus
 * and hides the keyboard, and finally asks the fragment to refresh tag state.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagSelectionView
import com.zomato.ui.atomiclib.utils.setMarginsRes

internal class WriteReviewFragmentInitObservers1(
    private val fragment: WriteReviewFragment
) : (List<ReviewTagSelectionData>) -> Unit {
    override fun invoke(tagSelectionDataList: List<ReviewTagSelectionData>) {
        // Clearing first stops repeated emissions from stacking duplicate views, and an empty list
        // leaves the container empty.
        fragment.binding?.tagsContainer?.removeAllViews()
        fragment.activity?.let { activity ->
            var i = 0
            tagSelectionDataList.forEach { tagSelectionData ->
                val view = ReviewTagSelectionView(activity, focus = false, actionListener = fragment)
                fragment.binding?.tagsContainer?.addView(view)
                view.setMarginsRes(topSpacingToken = R.dimen.sushi_spacing_between_large)
                // Tags saved under this group's type are copied in before setData so they show as
                // selected; a type with no entry gets an empty list.
                tagSelectionData.selectedTags = fragment.viewModel?.reviewData!!.review.reviewTags
                    ?.get(tagSelectionData.type) ?: arrayListOf()
                view.setData(tagSelectionData)
                // Only the first tag view gets its focus state set.
                if (i == 0) {
                    view.setFocus(false)
                    i = 1
                }
            }
            fragment.binding?.rootContainer?.clearFocus()
            KeyboardUtils.hideKeyboard(activity)
        }
        // This runs even when there is no activity, so tag state is refreshed without any views
        // being rebuilt.
        fragment.refreshTagState()
    }
}
