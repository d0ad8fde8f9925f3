/*
 * Feeds the sheet's audio recording view model to audio snippet views. Each method subscribes the
 * caller's callback to one LiveData, scoped to a view lifecycle owner that is held only weakly. If
 * that owner has already been collected, no observer is registered and the callback never fires.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LifecycleOwner
import com.application.zomato.language.sideProfile.IndexedObserverFirst
import com.application.zomato.language.sideProfile.IndexedObserverSecond
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioLiveDataProvider
import java.lang.ref.WeakReference

class AudioCallbacks(
    private val bottomSheet: GenericFormBottomSheet
) : AudioLiveDataProvider {
    override fun observeMaxAudioTimeLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (maxAudioTimeSMS: Int) -> Unit
    ) {
        // Observing with viewLifecycleOwner ties the subscription to that lifecycle, so LiveData
        // stops delivering to the wrapped MaxAudioTimeObserver once the owner is destroyed.
        viewLifecycleOwnerWR
            .get()
            ?.let { viewLifecycleOwner ->
                bottomSheet.audioRecordingViewModel.maxAudioTimeLD.observe(
                    viewLifecycleOwner, IndexedObserverFirst(
                        MaxAudioTimeObserver(
                            callback = callback
                        ),
                        19
                    )
                )
            }
    }

    override fun observeUploadUrlLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (uploadUrl: String?) -> Unit
    ) {
        // uploadUrlLD is nullable; when the view model has none, nothing is observed and the
        // callback is never called.
        viewLifecycleOwnerWR
            .get()
            ?.let { viewLifecycleOwner ->
                bottomSheet.audioRecordingViewModel.uploadUrlLD?.observe(
                    viewLifecycleOwner, IndexedObserverSecond(
                        UploadUrlObserver(
                            callback = callback
                        ),
                        26
                    )
                )
            }
    }
}
