package com.application.zomato.user.profile.viewModel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.main.UserProfile
import com.zomato.commons.helpers.BasePreferencesManager

/** The profile header's state: the user shown and whether the page is still loading them. */
class UserProfileHeaderViewModel {
    val user = MutableLiveData<UserProfile?>()
    var isLoading = false

    /** The header belongs to the signed-in user (a guest owns no profile). */
    fun isCurrentUser(): Boolean {
        val signedIn = BasePreferencesManager.getUserId()
        return signedIn > 0 && user.value?.id == signedIn
    }

    /** Only the signed-in user's own header can be edited. */
    fun isEditable(): Boolean = isCurrentUser()


    /** What a tap on the header does. */
    var clickListener: View.OnClickListener? = null
}
