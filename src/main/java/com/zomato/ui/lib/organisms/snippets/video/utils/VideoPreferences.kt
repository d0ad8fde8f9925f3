package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * The sound setting shared by every video of the app: videos start muted, and once the user turns
 * the sound on or off all videos follow. Video view models observe [PreferencesStore] to hear of a
 * change made on another video.
 */
object VideoPreferences {

    @Volatile
    var isMuted: Boolean = true
        private set

    /** Whether the user (not the app) turned the sound off last. */
    @Volatile
    var isUserMuted: Boolean = false
        private set

    val isSoundOn: Boolean
        get() = !isMuted

    /** Mutes or unmutes every video on the app's behalf. */
    @JvmStatic
    fun setMuted(muted: Boolean) {
        PreferencesStore.apply(muted, userChoice = false)
    }

    /** Holds the sound state and tells its observers when it changes. */
    object PreferencesStore {

        private val observable = object : Observable() {
            fun notifyChange(soundOn: Boolean) {
                setChanged()
                notifyObservers(soundOn)
            }
        }

        @JvmStatic
        fun getObservable(): Observable = observable

        /** The user turned the sound on ([soundOn]) or off. */
        @JvmStatic
        fun updateSoundState(soundOn: Boolean) {
            apply(!soundOn, userChoice = true)
        }

        internal fun apply(muted: Boolean, userChoice: Boolean) {
            val changed = isMuted != muted
            isMuted = muted
            if (userChoice) isUserMuted = muted
            if (changed) observable.notifyChange(!muted)
        }
    }
}
