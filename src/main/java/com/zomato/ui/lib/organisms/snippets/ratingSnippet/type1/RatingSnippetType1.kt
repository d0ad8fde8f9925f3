package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

/**
 * Rating snippet type 1 (see [ZRatingSnippetType1Data]): its title, which a posted action (`n` case 13)
 * fills from [snippetData].
 */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView: StaticTextView? = StaticTextView(context)

    var snippetData: ZRatingSnippetType1Data? = null

    init {
        orientation = VERTICAL
        addView(titleView)
    }
}
