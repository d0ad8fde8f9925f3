/*
 * Holds one user row of type TYPE_USER. The counts are copied from the User when the row is made;
 * updateCounts later changes them on the row only, leaving the User as it was.
 */
package com.application.zomato.nitro.findFriends

import android.content.Context
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A suggested user's row: the user, whether the signed-in user follows them, and their counts. */
class UserSnippetRvData(val user: User) : CustomRecyclerViewData(FriendsAdapter.TYPE_USER) {

    @JvmField var followedByBrowser: Boolean = user.followedByBrowser
    var reviewsCount: Int = user.reviewsCount
        private set
    var followersCount: Int = user.followersCount
        private set
    var blogsCount: Int = user.blogsCount
        private set

    fun updateCounts(reviewsCount: Int, followersCount: Int, blogsCount: Int) {
        this.reviewsCount = reviewsCount
        this.followersCount = followersCount
        this.blogsCount = blogsCount
    }

    /**
     * Picks each plural form from its own count: 1 review and 12 followers become two quantity
     * strings joined by " · ". blogsCount is not shown here.
     */
    fun countsText(context: Context): String =
        context.resources.getQuantityString(R.plurals.user_reviews_count, reviewsCount, reviewsCount) + " · " +
            context.resources.getQuantityString(R.plurals.user_followers_count, followersCount, followersCount)
}
