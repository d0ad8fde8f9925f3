package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The check box of the design system.
 */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr)
