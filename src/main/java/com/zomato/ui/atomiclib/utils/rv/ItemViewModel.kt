package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.BaseObservable

/**
 * The data-binding view model of one row: it takes the row's item and notifies the binding of
 * what changed.
 */
abstract class ItemViewModel : BaseObservable(), ItemBinder
