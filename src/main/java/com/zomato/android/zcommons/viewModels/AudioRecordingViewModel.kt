/*
 * Exposes a recording time limit and an upload url as live data, and its Factory lets a
 * ViewModelProvider build it with a cache path and an api service.
 */
package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.ApiService

/** Records a page's voice notes into [cachePath] and uploads them through [apiService]. */
class AudioRecordingViewModel(val cachePath: String?, val apiService: ApiService) : ViewModel(), IAudioRecordingViewModel {

    override val maxAudioTimeLD = MutableLiveData<Int>()

    override val uploadUrlLD = MutableLiveData<String>()

    /**
     * NewInstanceFactory alone can only call a no-argument constructor, so this factory keeps both
     * arguments and passes them in.
     */
    class Factory(private val cachePath: String?, private val apiService: ApiService) : ViewModelProvider.NewInstanceFactory() {
        // Returns an AudioRecordingViewModel whatever modelClass is asked for; the cast to T is
        // not checked.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioRecordingViewModel(cachePath, apiService) as T
    }
}
