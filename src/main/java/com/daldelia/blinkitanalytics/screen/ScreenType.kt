package com.daldelia.blinkitanalytics.screen

/** A kind of screen as analytics names it; [screenName] starts the screen's page ids. */
interface ScreenType {
    val screenName: String
}
