/*
 * Forwards to ContextThemeUtils.getThemedContext, passing the theme resource and the possibly null
 * context unchanged.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.annotation.StyleRes

object ThemeUtils {
    /** Same as [ContextThemeUtils.getThemedContext]. */
    @JvmStatic
    fun getThemedContext(@StyleRes themeRes: Int, context: Context?): Context =
        ContextThemeUtils.getThemedContext(themeRes, context)
}
