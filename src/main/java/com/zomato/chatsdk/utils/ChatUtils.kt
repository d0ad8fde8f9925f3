package com.zomato.chatsdk.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.BasePreferencesManager

object ChatUtils {

    /** Whether [clientId] and [userId] are the signed-in chat user's (as saved when the chat started). */
    @JvmStatic
    fun isCurrentUser(clientId: Int?, userId: String?): Boolean =
        clientId?.toString() == BasePreferencesManager.getString("chat_sdk_client_id", null) &&
            userId == BasePreferencesManager.getString("chat_sdk_user_id", null)

    /** Removes [fragment] from its fragment manager; nothing happens once it is detached. */
    @JvmStatic
    fun closeFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** Dismisses [fragment] when it is a dialog, otherwise closes it. */
    @JvmStatic
    fun dismissFragment(fragment: Fragment) {
        if (fragment is DialogFragment) fragment.dismissAllowingStateLoss() else closeFragment(fragment)
    }
}
