package com.zomato.android.zcommons.tabbed.location

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A page's location header: a tapped header icon hands its click action to the page. */
abstract class BaseLocationFragment : Fragment() {

    abstract fun processClickAction(actionItemData: ActionItemData)
}
