package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

object ContextThemeUtils {
    /** [context] wrapped so views inflated from it use [themeRes]. */
    @JvmStatic
    fun getThemedContext(@StyleRes themeRes: Int, context: Context?): Context =
        ContextThemeWrapper(context ?: throw IllegalArgumentException("context is null"), themeRes)
}
