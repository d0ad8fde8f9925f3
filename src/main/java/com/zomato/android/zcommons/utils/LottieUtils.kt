package com.zomato.android.zcommons.utils

import androidx.annotation.RawRes
import com.application.zomato.R

/** The app's own lottie animations, as raw resources. */
object LottieUtils {
    /** Shown while something loads or completes. */
    @JvmStatic
    @RawRes
    fun getLoaderAnimation(): Int = R.raw.zcommons_loader

    /** Shown while the app switches language. */
    @JvmStatic
    @RawRes
    fun getLanguageChangeAnimation(): Int = R.raw.zcommons_language_change
}
