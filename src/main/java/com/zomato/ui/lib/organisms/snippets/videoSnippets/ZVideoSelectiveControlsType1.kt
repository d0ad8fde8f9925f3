package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView

/** A video snippet that shows the player with the controls of [BaseVideoSnippetView]; its host forwards taps to [videoVM]. */
class ZVideoSelectiveControlsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr)
