package com.zomato.ui.android.nitro.snippets.restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The restaurant snippet of the older (nitro) listings: a plain container of the restaurant's rows. */
class NitroRestaurantSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
