package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The count container of image text snippet v2 type 56, drawn as a pill in the data's colours. */
class ImageCountContainerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
