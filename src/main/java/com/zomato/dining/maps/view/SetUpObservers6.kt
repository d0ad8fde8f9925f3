/*
 * Fills the top-right map type toggle from a list of map type configs, using the owning fragment
 * as shared state. With two or more entries, it styles the container, loads the first two entries'
 * images, shows their titles once and schedules them to collapse, and attaches click listeners. It
 * then highlights whichever of the two types matches the owner's selected filter. A null list
 * hides the container, and a list with a single entry leaves the toggle untouched.
 */
package com.zomato.dining.maps.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.trainOrdering.TrainOrderingClickListener
import com.application.zomato.user.bookmarks.BookmarksClickListener
import com.application.zomato.user.profile.viewHolder.ClickDispatcher
import com.library.zomato.ordering.leaderboard.LeaderboardClickListener
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.maps.data.MapTypeConfig
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setTextData

internal class SetUpObservers6(private val owner: DiningMapsFragment) : (List<MapTypeConfig>?) -> Unit {
    override fun invoke(list: List<MapTypeConfig>?) {
        if (list != null) {
            // The map type toggle is only set up when there are at least two types to pick from
            if (list.size > 1) {
                owner.topRightContainer?.visibility = View.VISIBLE
                ViewUtils.setRoundedBackgroundWithStroke(
                    owner.topRightContainer,
                    ResourceUtils.getColor(R.color.sushi_black),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getColor(R.color.sushi_grey_700),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
                // Only indexes 0 and 1 are read and any further entries are ignored; a null item
                // gives a null image through the safe call.
                val firstImage: ImageData? = CollectionUtils.getItemAt(0, list)?.image
                val secondImage: ImageData? = CollectionUtils.getItemAt(1, list)?.image
                owner.imageTag1Image.loadImageData(firstImage)
                owner.imageTag2Image.loadImageData(secondImage)
                // The owner's flag stops the titles from being set and scheduled again on later
                // emissions, so they appear only for the first list this owner receives.
                if (!owner.hasShownMapTypeTitles) {
                    owner.imageTag1Title?.setTextData(
                        ZTextData.create(
                            12,
                            CollectionUtils.getItemAt(0, list)?.title,
                            textColor = R.color.sushi_white
                        )
                    )
                    owner.imageTag2Title?.setTextData(
                        ZTextData.create(
                            12,
                            CollectionUtils.getItemAt(1, list)?.title,
                            textColor = R.color.sushi_white
                        )
                    )
                    // After 2000 ms the owner collapses the titles; because the delay is posted on
                    // the second title view, nothing is scheduled if that view is null.
                    owner.imageTag2Title?.postDelayed({ owner.collapseMapTypeTitles() }, 2000L)
                    owner.hasShownMapTypeTitles = true
                }
                // Listeners are attached to both images here, and the branch below then clears the
                // one on the currently selected image.
                owner.imageTag1Image?.setOnClickListener(BookmarksClickListener(9, owner, firstImage))
                owner.imageTag2Image?.setOnClickListener(TrainOrderingClickListener(3, owner, secondImage))
                owner.imageTag1Title?.setOnClickListener(LeaderboardClickListener(7, owner, firstImage))
                owner.imageTag2Title?.setOnClickListener(ClickDispatcher(9, owner, secondImage))

                // Example: if selectedFilter equals the second entry's type, the second image gets
                // the one-point-five padding and the circle background and loses its listener,
                // while the first image is reset. Any other value, including no match at all,
                // highlights the first image instead.
                val isSecondTypeSelected = owner.selectedFilter == CollectionUtils.getItemAt(1, list)?.type
                val drawable = owner.circleBackground
                if (isSecondTypeSelected) {
                    owner.imageTag2Image?.let {
                        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                        it.setPadding(padding, padding, padding, padding)
                    }
                    owner.imageTag1Image?.setPadding(0, 0, 0, 0)
                    owner.imageTag1Image?.background = null
                    owner.imageTag2Image?.background = drawable
                    // With its listener removed, tapping the already selected image does nothing.
                    owner.imageTag2Image?.setOnClickListener(null)
                } else {
                    owner.imageTag1Image?.let {
                        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                        it.setPadding(padding, padding, padding, padding)
                    }
                    owner.imageTag2Image?.setPadding(0, 0, 0, 0)
                    owner.imageTag2Image?.background = null
                    owner.imageTag1Image?.background = drawable
                    owner.imageTag1Image?.setOnClickListener(null)
                }
            }
        } else {
            owner.topRightContainer?.visibility = View.GONE
        }
    }
}
