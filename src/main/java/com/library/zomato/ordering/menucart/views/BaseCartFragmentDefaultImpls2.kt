/*
 * Does the same job as the first audio observer bridge, wiring the max audio time and upload URL
 * streams to the caller's callbacks while the weakly held lifecycle owner is still there. The only
 * difference is that it uses the third and fourth indexed observer wrappers, each with its own
 * index value.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.language.sideProfile.IndexedObserverThird
import com.application.zomato.language.sideProfile.IndexedObserverFourth
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioInstructionObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class BaseCartFragmentDefaultImpls2(
    private val fragment: BaseCartFragment
) : AudioInstructionObserver {

    override fun observeMaxAudioTime(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit,
    ) {
        // Nothing is subscribed if the owner has been cleared. The upload URL method also does
        // nothing when uploadUrlLD is null.
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.audioRecordingViewModel.maxAudioTimeLD.observe(
                viewLifecycleOwner,
                IndexedObserverThird(ObserveMaxAudioTimeLD1(callback), 16),
            )
        }
    }

    override fun observeUploadUrl(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (String) -> Unit,
    ) {
        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
            fragment.audioRecordingViewModel.uploadUrlLD?.observe(
                viewLifecycleOwner,
                IndexedObserverFourth(ObserveUploadUrlLD1(callback), 20),
            )
        }
    }
}
