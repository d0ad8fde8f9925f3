package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.ViewModel
import com.zomato.zdatakit.interfaces.ReviewActionListener
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** The photos of a user's profile and the one open ([photoItem], its position in [photos]). */
class ProfileViewModel : ViewModel() {

    /** Hears a photo's like changing. */
    interface PhotoListener {
        fun onPhotoUpdated(position: Int, isLikedByUser: Boolean)
    }

    /** The review actions of the open photo; a like flips the photo's liked flag and tells [photoListener]. */
    abstract class LikeListener(
        val viewModel: ProfileViewModel,
        val photoListener: PhotoListener?
    ) : ReviewActionListener

    /** What the followers/following page of a user opens with. */
    data class UserFollowData(
        val userId: Int,
        val userName: String?,
        val type: Int,
        val followersCount: Int,
        val followingCount: Int,
        val mutualFollowersCount: Int,
        val initialSelectedState: Int
    )

    var photos: List<ZPhotoDetails> = emptyList()
    var photoItem: Int = 0

    fun selectedPhotoDetails(): ZPhotoDetails? = photos.getOrNull(photoItem)
}
