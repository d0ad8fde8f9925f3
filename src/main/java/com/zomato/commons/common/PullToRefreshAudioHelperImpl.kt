package com.zomato.commons.common

import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.commons.helpers.ResourceUtils

/**
 * Plays the click that marks a pull to refresh, while the screen that owns it is started (it is
 * added to that screen's lifecycle).
 */
class PullToRefreshAudioHelperImpl : DefaultLifecycleObserver {

    private var audioManager: AudioManager? = null

    override fun onStart(owner: LifecycleOwner) {
        audioManager = ResourceUtils.appContext.getSystemService(AudioManager::class.java)
    }

    override fun onStop(owner: LifecycleOwner) {
        audioManager = null
    }

    fun playSound() {
        audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
