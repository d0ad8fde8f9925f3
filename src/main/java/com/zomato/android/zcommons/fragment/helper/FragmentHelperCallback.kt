package com.zomato.android.zcommons.fragment.helper

import android.view.View

/** A page that says how much of a child view is on screen (0 to 1), for its view animations. */
interface FragmentHelperCallback {
    fun getChildVisibility(child: View): Float
}
