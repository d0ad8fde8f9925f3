package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A restaurant card (type 11) in a carousel; it shows itself pressed on a tap. */
class ResCardCarouselType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
