package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class ToolbarObserver(private val profileFragment: ProfileFragment, private val toolbar: ZToolBar) : Observer<Any> {

    override fun onChanged(o: Any) {
        // Only the value's type is checked; nothing else reacts to it.
        o as Int?
    }
}
