package com.application.zomato.user

/** The state of the edit-profile page: the profile being edited. */
class EditProfileModel(profile: EditableProfile) {

    class ProfileState(var profile: EditableProfile) {
        val user: EditableProfile get() = profile
    }

    val profileState = ProfileState(profile)
    val profileData: ProfileState get() = profileState
}
