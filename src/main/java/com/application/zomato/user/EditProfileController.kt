package com.application.zomato.user

import android.view.View
import com.zomato.commons.helpers.KeyboardUtils

/**
 * What the edit-profile page's taps do: editing opens the form at the name field. Keeps the
 * profile's data for the phone change flows and the country of its phone number.
 */
class EditProfileController(val activity: EditProfileActivity, val model: EditProfileModel) {

    val view: EditProfileActivity get() = activity

    /** The profile to send to the phone change flows; null until a profile is loaded. */
    var editProfileData: EditableProfile? = null

    /** The country id and ISD code ("+91") of the phone number, when known. */
    var countryDetails: Pair<Int, String?>? = null

    fun trackingSource(): String = "edit_profile_page"

    fun onEditClicked() {
        activity.binding.profileContainer.visibility = View.VISIBLE
        activity.binding.nameInput.requestFocus()
        KeyboardUtils.showKeyboard(activity.binding.nameInput)
    }

    fun onEditFieldClicked() = onEditClicked()
}
