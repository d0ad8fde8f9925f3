package com.zomato.profile

/** Activity-component injector of the profile screen. */
interface ProfileActivityInjector {
    fun injectProfileActivity()
}
