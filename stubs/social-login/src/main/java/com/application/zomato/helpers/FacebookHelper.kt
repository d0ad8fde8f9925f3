// Stand-in for the app's Facebook SDK helper (the SDK is not served): no Facebook session ever
// exists, so logging out has nothing to end.
package com.application.zomato.helpers

object FacebookHelper {

    @JvmStatic
    fun logout() = Unit
}
