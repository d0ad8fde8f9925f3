package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet

/**
 * The rating row of a menu item: its ratings drawn as tags, like RatingSnippetItem.
 */
open class ZMenuRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RatingSnippetItem(context, attrs, defStyleAttr)
