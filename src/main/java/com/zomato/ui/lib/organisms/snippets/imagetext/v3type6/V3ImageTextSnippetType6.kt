package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Image text snippet v3 type 6 (see [V3ImageTextSnippetType6Data]): its content with a button, taps
 * on which go to [listener], and a shimmer ([shimmerView], in [gradientColors]) that can sweep
 * across the content.
 */
class V3ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData, data: V3ImageTextSnippetType6Data?)
    }

    var snippetData: V3ImageTextSnippetType6Data? = null

    var gradientColors: GradientColorData? = null

    var shimmerAnimator: ObjectAnimator? = null

    val contentLayout: LinearLayout = LinearLayout(context).also { addView(it) }

    val button: ZButton = ZButton(context).also { contentLayout.addView(it) }

    val shimmerView: View = View(context).also { it.visibility = View.GONE; addView(it) }
}

/** The same snippet, under the name its posted actions use. */
typealias V3ImageTextType6Snippet = V3ImageTextSnippetType6
