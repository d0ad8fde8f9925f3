package com.zomato.android.zcommons.viewModels

/** The view model that records a page's voice notes and uploads them. */
interface IAudioRecordingViewModel
