// Stand-in for ThemeUtils of Zomato's design library "sushi" (com.zomato.sushilib), which no registry
// serves. It reads a colour from the context's theme: the attribute is resolved in context.theme; a
// colour resource it points at is loaded, an inline colour value is returned as is, and an attribute
// the theme does not define gives 0 (transparent).
package com.zomato.sushilib.utils.theme

import android.content.Context
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ThemeUtils {

    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int = AtomicViewUtils.getThemeColor(attr, context) ?: 0

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun resolveThemeColor(attr: Int, context: Context): Int = getThemeColor(attr, context)
}
