package com.zomato.ui.atomiclib

import com.application.zomato.R

/** The XML attributes of the atomic views that read them by index. */
object Styleables {
    /** ZUKButton's: custom height and width, icon, title, subtitle, size, type, enabled, colour. */
    @JvmField
    val ZUK_BUTTON: IntArray = R.styleable.ZUKButton
}
