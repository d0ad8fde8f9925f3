package com.application.zomato.user.profile.beenhere

/** Loads the been-here list (again, e.g. from the error view's retry). */
fun interface BeenHereListFetcher {
    fun fetch()
}
