package com.application.zomato.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The edit-profile page's requests to save: each tap on save posts one to [saveClicked]. */
class EditProfileViewModel : ViewModel() {

    val saveClicked = MutableLiveData<Boolean>()

    fun onSubmitClicked() {
        saveClicked.value = true
    }

    fun onSaveClicked() = onSubmitClicked()
}
