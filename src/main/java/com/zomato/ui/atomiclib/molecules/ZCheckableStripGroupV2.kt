package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet

/**
 * The group of checkable strips of the V2 strips, where any number may be checked.
 */
open class ZCheckableStripGroupV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZCheckableStripGroup(context, attrs, defStyleAttr)
