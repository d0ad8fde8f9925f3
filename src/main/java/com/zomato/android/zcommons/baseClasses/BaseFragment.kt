package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments.
 */
open class BaseFragment : Fragment() {

    /**
     * The nearest parent fragment, or else the host activity, that is a [clazz]; null when none is.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        val activity = activity
        return if (clazz.isInstance(activity)) clazz.cast(activity) else null
    }
}
