package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The base of the form pages' view models: what a tap on the form's cancel does. */
abstract class BaseGenericFormViewModel : ViewModel() {
    abstract fun cancel()

    /** The action the form asks to run as the page loads, and whether the page is to close. */
    abstract val pageLoadAction: MutableLiveData<ActionItemData>
    abstract val shouldDismissPage: MutableLiveData<Boolean>
}
