package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** A video snippet that shows the player with the controls of [BaseVideoSnippetView]; a tap on it goes to the controls of [videoVM]. */
class ZVideoSelectiveControlsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener(SnippetClickListener(this, 14))
    }
}
