package com.application.zomato.nitro.findFriends

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.restaurantkit.newRestaurant.data.user.User

/**
 * Shows the loader's progress on the find-friends page: the overlay row loads, then gives way to
 * the user rows, or shows the error view whose button loads again.
 */
class FriendsLoadCallback(private val activity: NitroFindFriendsActivity) : FriendsLoader.Callback {

    override fun onLoading() = setOverlayType(NitroOverlayData.OVERLAY_TYPE_LOADER)

    override fun onLoaded(users: List<User>) {
        setOverlayType(NitroOverlayData.OVERLAY_TYPE_NONE)
        activity.friendsAdapter?.showUsers(users)
    }

    override fun onFailed() = setOverlayType(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT)

    private fun setOverlayType(type: Int) {
        val adapter = activity.friendsAdapter ?: return
        adapter.overlayData?.overlayType = type
        adapter.refreshOverlay()
    }
}
