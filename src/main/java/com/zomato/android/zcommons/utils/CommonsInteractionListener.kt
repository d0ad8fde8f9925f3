package com.zomato.android.zcommons.utils

/** A page that hands its commons snippets the services they need, by class. */
interface CommonsInteractionListener : ServiceLocator {
    /** Hands out none of the services unless the page says otherwise. */
    override fun <T : Any> get(clazz: Class<T>): T? = null
}
