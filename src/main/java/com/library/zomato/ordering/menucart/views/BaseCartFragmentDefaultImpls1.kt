/*
 * Connects an audio instruction snippet to the fragment's audio recording view model. Each method
 * first reads the lifecycle owner from its weak reference. If the owner is still there, it
 * subscribes a wrapped observer to one of the view model's streams, bound to that owner, and the
 * wrapper passes the values on to the caller's callback.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.language.sideProfile.IndexedObserverFirst
import com.application.zomato.language.sideProfile.IndexedObserverSecond
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioInstructionObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class BaseCartFragmentDefaultImpls1(
    private val fragment: BaseCartFragment
) : AudioInstructionObserver {

    override fun observeMaxAudioTime(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit,
    ) {
        // Nothing is registered if the owner has been cleared. Each call builds a new observer
        // wrapper, so calling again adds another subscription instead of replacing the old one.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.audioRecordingViewModel.maxAudioTimeLD.observe(
                viewLifecycleOwner,
                IndexedObserverFirst(ObserveMaxAudioTimeLD1(callback), 10),
            )
        }
    }

    /**
     * Subscribes to the upload URL stream in the same way as the max-time method, but with a
     * different indexed wrapper.
     */
    override fun observeUploadUrl(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (String) -> Unit,
    ) {
        // Skipped when the owner is collected, and also when uploadUrlLD is null, leaving
        // the callback silent.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.audioRecordingViewModel.uploadUrlLD?.observe(
                viewLifecycleOwner,
                IndexedObserverSecond(ObserveUploadUrlLD1(callback), 16),
            )
        }
    }
}
