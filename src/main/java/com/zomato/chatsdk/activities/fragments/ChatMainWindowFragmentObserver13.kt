/*
 * Passes each visibility value straight to the fragment's progress display.
 */
package com.zomato.chatsdk.activities.fragments

class ChatMainWindowFragmentObserver13(val owner: ChatMainWindowFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        owner.setProgressVisible(visible)
    }
}
