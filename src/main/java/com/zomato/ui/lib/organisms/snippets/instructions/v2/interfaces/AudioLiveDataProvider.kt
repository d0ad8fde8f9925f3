package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * What an audio instruction snippet reads from its screen while the screen's view lives: the
 * longest recording allowed (s) and the url the recording was uploaded to.
 */
interface AudioLiveDataProvider {
    fun observeMaxAudioTimeLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (maxAudioTimeSMS: Int) -> Unit)
    fun observeUploadUrlLD(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (uploadUrl: String?) -> Unit)
}
