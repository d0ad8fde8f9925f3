package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Plays a page's voice notes. */
class AudioPlayerViewModel : ViewModel(), IAudioPlayerViewModel {

    /** The player's state; -1 once playback has stopped. */
    val stateLiveData = MutableLiveData<Int>()
}
