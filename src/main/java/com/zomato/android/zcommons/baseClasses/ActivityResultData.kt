package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/** The result an activity sent back: the request it answers, its result code and data. */
data class ActivityResultData(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
