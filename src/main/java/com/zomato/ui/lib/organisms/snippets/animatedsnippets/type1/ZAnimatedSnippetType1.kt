/*
 * Shows a type 1 animated snippet as a single Lottie view centred in a FrameLayout at its own
 * wrap-content size.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView

/** The view of [ZAnimatedSnippetDataType1]: its animation, centred. */
class ZAnimatedSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val lottieImageView = ZLottieImageTextView.LottieImageView(context)

    init {
        addView(lottieImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setData(data: ZAnimatedSnippetDataType1?) {
        // Only the animation data is applied. A null data or image passes null to
        // setAnimationData.
        lottieImageView.lottieAnimationView.setAnimationData(data?.animatedImage?.animationData)
    }
}
