package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * What an audio instruction snippet needs from its page while recording: the longest recording
 * allowed (seconds) and the url the recording uploads to, each handed to [callback] whenever the
 * page learns it, for as long as the view's lifecycle owner lives.
 */
interface AudioInstructionObserver {
    fun observeMaxAudioTime(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (Int) -> Unit)

    fun observeUploadUrl(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (String) -> Unit)
}
