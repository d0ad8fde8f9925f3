package com.application.zomato.user.profile.viewModel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.main.UserProfile
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.zdatakit.userModals.ExpertSubzone

/** The profile header's state: the user shown and whether the page is still loading them. */
class UserProfileHeaderViewModel {
    val user = MutableLiveData<UserProfile?>()
    var isLoading = false
    val isProcessing: Boolean get() = isLoading

    /** The header belongs to the signed-in user (a guest owns no profile). */
    fun isCurrentUser(): Boolean {
        val signedIn = BasePreferencesManager.getUserId()
        return signedIn > 0 && user.value?.id == signedIn
    }

    /** Only the signed-in user's own header can be edited. */
    fun isEditable(): Boolean = isCurrentUser()

    /** The cover's edit button was tapped: the page opens the cover photo picker. */
    val coverPhotoClickEvent = SingleLiveEvent<Void>()

    /** Write a review was tapped: the page opens the restaurant picker for a review. */
    val writeReviewClickEvent = SingleLiveEvent<Void>()

    /** One of the user's areas of expertise was tapped: the page opens the user's stories there. */
    val expertSubzoneClickEvent = SingleLiveEvent<ExpertSubzone>()

    /** The header's data from the server, with what a tap on it does. */
    var headerData: ProfileHeaderData? = null

    /** The page around the header, told when the header's action (edit) is tapped. */
    interface InteractionListener {
        fun onHeaderActionClicked()
    }

    var interactionListener: InteractionListener? = null


    /** What a tap on the header does. */
    var clickListener: View.OnClickListener? = null

    /**
     * Hears taps on the header, with the header's [clickData] when it has one, and on its continue
     * button.
     */
    interface HeaderClickListener {
        fun onHeaderClicked()

        fun onHeaderClicked(clickData: String?)

        fun onProfileHeaderClicked()

        fun onContinueClick()

        /** The header's follow button was tapped. */
        fun performFollowAction()
    }

    var headerClickListener: HeaderClickListener? = null

    /** What a tap on the header opens (e.g. a deeplink); empty when the header has none. */
    var clickData: String? = null

    /** [headerClickListener] under the names the header's click listeners use; [interaction] throws while none is set. */
    val interaction: HeaderClickListener get() = checkNotNull(headerClickListener)
    val listener: HeaderClickListener? get() = headerClickListener

    /** The shown user's handle; null while they have set none. */
    val userHandle: String? get() = user.value?.userHandle

}
