package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData

/** The view model that records a page's voice notes and uploads them. */
interface IAudioRecordingViewModel {
    /** The longest recording allowed, in seconds. */
    val maxAudioTimeLD: LiveData<Int>

    /** The url the last recording was uploaded to; null while the page uploads none. */
    val uploadUrlLD: LiveData<String>?
}
