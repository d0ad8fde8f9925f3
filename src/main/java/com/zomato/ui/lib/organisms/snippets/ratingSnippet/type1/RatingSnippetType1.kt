package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener

/**
 * Rating snippet type 1 (see [ZRatingSnippetType1Data]): its title, which a posted action (`n` case 13)
 * fills from [snippetData], and a top right icon, whose tap hands the snippet's id and the icon's
 * action to the [listener].
 */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTopRightIconClicked(id: String?, clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    val titleView: StaticTextView? = StaticTextView(context)

    val topRightIconView = ZIconFontTextView(context)

    var snippetData: ZRatingSnippetType1Data? = null

    init {
        orientation = VERTICAL
        addView(topRightIconView)
        addView(titleView)
        topRightIconView.setOnClickListener(ImageTextClickListener(this, 14))
    }

    companion object {
        /** A run posted on [view]: fills its title from its data, as `n` case 13 does. */
        @JvmStatic
        fun onDelayedRun(view: RatingSnippetType1) {
            view.titleView?.let { StaticTextViewHelper.setTextData(it, view.snippetData?.zTitle1Data, 0, 0, false, false, 62) }
        }
    }
}
