package com.zomato.android.zcommons.filters.interfaces

/** Told when the check box showing [data] is checked or unchecked. */
interface CheckBoxChangeListener<T> {
    fun onCheckBoxChanged(isChecked: Boolean, data: T)
}
