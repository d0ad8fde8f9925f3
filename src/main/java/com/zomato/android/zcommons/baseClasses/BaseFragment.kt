package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.utils.ServiceLocator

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

    /** The service [clazz] of the nearest parent fragment or host activity that hands out services, or null. */
    fun <T : Any> get(clazz: Class<T>): T? = getFromParent(ServiceLocator::class.java)?.get(clazz)
}
