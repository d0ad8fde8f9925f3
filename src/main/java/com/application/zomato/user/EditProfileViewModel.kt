package com.application.zomato.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The edit-profile page's requests to save: each tap on save posts one to [saveClicked]. */
class EditProfileViewModel : ViewModel() {

    val saveClicked = MutableLiveData<Boolean>()

    /** A save of the page was out when it was last put away: kept over a turn, gone with the process (and its answer). */
    var saving = false

    fun onSubmitClicked() {
        saveClicked.value = true
    }

    fun onSaveClicked() = onSubmitClicked()
}
