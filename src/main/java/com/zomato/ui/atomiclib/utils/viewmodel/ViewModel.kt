package com.zomato.ui.atomiclib.utils.viewmodel

import androidx.databinding.BaseObservable

/**
 * A data-binding view model: an observable whose bound properties are refreshed with
 * notifyPropertyChanged, told when its screen is destroyed.
 */
abstract class ViewModel : BaseObservable() {

    open fun onDestroy() {
    }
}
