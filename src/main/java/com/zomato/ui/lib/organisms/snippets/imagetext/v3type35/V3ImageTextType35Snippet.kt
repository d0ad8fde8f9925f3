package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/**
 * Image text snippet v3 type 35 (see [V3ImageTextSnippetDataType35]); a tap on it hands the bound
 * data to [listener] (through [ClickDispatcher] type 12).
 */
class V3ImageTextType35Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType35>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Listener {
        fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
    }

    init {
        setOnClickListener(ClickDispatcher(this, 12))
    }
}
