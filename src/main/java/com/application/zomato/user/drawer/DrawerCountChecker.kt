package com.application.zomato.user.drawer

/**
 * Checks a key together with its "_count" variant.
 */
class DrawerCountChecker constructor(
    val fragment: DrawerFragment,
) {

    fun hasCount(key: String?): Boolean {
        val suffixedKey = when (key) {
            // A null key stays null instead of becoming "null_count".
            null -> key
            else -> "${key}_count"
        }
        return DrawerFragment.shouldShowBanner(key, suffixedKey)
    }

}
