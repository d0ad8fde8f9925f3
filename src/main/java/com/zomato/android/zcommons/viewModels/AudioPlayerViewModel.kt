package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel

/** Plays a page's voice notes. */
class AudioPlayerViewModel : ViewModel(), IAudioPlayerViewModel
