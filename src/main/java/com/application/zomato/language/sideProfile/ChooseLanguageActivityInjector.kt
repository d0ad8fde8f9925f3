package com.application.zomato.language.sideProfile

/** Activity-component injector of the language screen. */
interface ChooseLanguageActivityInjector {
    fun injectChooseLanguageActivity(chooseLanguageActivity: ChooseLanguageActivity)
}
