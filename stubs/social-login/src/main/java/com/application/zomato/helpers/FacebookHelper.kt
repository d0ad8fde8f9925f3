// Stand-in for the app's Facebook sign-in helper (a sign-in service, which gets a plain stand-in): no Facebook session ever
// exists, so logging out has nothing to end.
package com.application.zomato.helpers

object FacebookHelper {

    @JvmStatic
    fun logout() = Unit
}
