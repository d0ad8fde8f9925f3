package com.zomato.chatsdk.utils

/** The chat's permission prompts. */
object PermissionUtils {

    /** What a permission prompt's button does once the prompt has closed. */
    fun interface Interaction {
        fun onAction()
    }
}
