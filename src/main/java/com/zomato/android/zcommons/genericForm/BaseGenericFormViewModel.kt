package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.ViewModel

/** The base of the form pages' view models: what a tap on the form's cancel does. */
abstract class BaseGenericFormViewModel : ViewModel() {
    abstract fun cancel()
}
