package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 20: its image, title and subtitle with a copy icon, whose tap hands the shown [item] to the [listener]. */
class V2ImageTextSnippetType20 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ImageTextSnippetType20CopyIconClicked(item: ListingSnippetData?)
    }

    var listener: Interaction? = null

    val item: ListingSnippetData? get() = data

    val copyIcon = ZIconFontTextView(context).apply { setText(R.string.icon_font_copy) }

    init {
        addView(copyIcon)
        copyIcon.setOnClickListener(ImageTextClickListener(this, 3))
    }
}
