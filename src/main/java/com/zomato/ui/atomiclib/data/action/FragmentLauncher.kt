package com.zomato.ui.atomiclib.data.action

import androidx.fragment.app.Fragment

/** Something that can open a fragment for an action (an activity or a fragment host). */
interface FragmentLauncher {
    /** Opens [fragment] (for example on the host's back stack) under [tag]. */
    fun launchFragment(fragment: Fragment, tag: String)
}
