package com.zomato.android.zcommons.utils

/** A host that hands out the services (view models, helpers) it holds, by their class. */
interface ServiceLocator {
    fun <T : Any> get(clazz: Class<T>): T?
}
