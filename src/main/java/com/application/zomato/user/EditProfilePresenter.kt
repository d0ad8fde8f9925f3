package com.application.zomato.user

/**
 * Holds what the edit-profile page [view] started with, so a save with nothing changed only
 * closes the page, and the city the profile is saved with.
 */
class EditProfilePresenter(val view: EditProfileActivity, val model: EditProfileModel) {

    var initialName: String = ""
    var initialPhone: String = ""
    var initialBirthday: String = ""
    var initialAnniversary: String = ""
    var initialGender: String = ""
    var cityId: Int = 0

    /** Fills the page's fields from the profile and remembers them as the initial values. */
    fun bind() {
        val profile = model.profileState.profile
        initialName = profile.name.orEmpty()
        initialPhone = profile.phone.orEmpty()
        initialBirthday = profile.birthdaySection?.text.orEmpty()
        initialAnniversary = profile.anniversarySection?.text.orEmpty()
        initialGender = profile.gender.orEmpty()
        cityId = profile.cityId
        with(view.binding) {
            nameInput.setText(initialName)
            handleInput.setText(profile.handle)
            descriptionInput.setText(profile.description)
            phoneInput.setText(initialPhone)
            phoneNumberText.text = initialPhone
            emailInput.setText(profile.email)
            birthdayInput.setText(initialBirthday)
            anniversaryInput.setText(initialAnniversary)
            genderInput.setText(initialGender)
            cityInput.setText(profile.city)
        }
    }
}
