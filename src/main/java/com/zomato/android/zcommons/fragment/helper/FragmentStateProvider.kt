package com.zomato.android.zcommons.fragment.helper

import android.os.Parcelable

/** A page that can hand out its scroll state, to restore it later. */
interface FragmentStateProvider {
    fun getCurrentState(): Parcelable?
}
