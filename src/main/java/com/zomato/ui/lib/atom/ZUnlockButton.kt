package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton

/** The button a cart shows to unlock an offer. */
class ZUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.materialButtonStyle
) : ZButton(context, attrs, defStyleAttr)
