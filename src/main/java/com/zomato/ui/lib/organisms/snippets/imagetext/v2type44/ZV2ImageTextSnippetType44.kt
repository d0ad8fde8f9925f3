package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 44 (see [V2ImageTextSnippetDataType44]): its image (id `image`), title and subtitle. */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType44>(context, attrs, defStyleAttr) {

    companion object {
        /** Lays [snippet]'s views out again after their sizes changed. */
        @JvmStatic
        fun adjustViews(snippet: ZV2ImageTextSnippetType44) {
            snippet.requestLayout()
        }
    }

    init {
        image.id = R.id.image
    }

    /** Shows [data], its image at the data's image alpha. */
    override fun setData(data: V2ImageTextSnippetDataType44?) {
        super.setData(data)
        image.alpha = data?.imageAlpha ?: 1f
    }

    /** The container of the snippet's end view, which a posted shake animates; this layout has none. */
    var endViewContainer: View? = null

    /** The animator of the container's colour switch while it runs, from [animationStartValue] down to 0. */
    var colorAnimator: ValueAnimator? = null

    val animationStartValue: Int = 100

    private var fromColor: Int? = null
    private var toColor: Int? = null

    /** Takes the colours of [data] and shows the from-colour. */
    fun setupColorSwitch(data: ColorSwitchData) {
        fromColor = AtomicViewUtils.getColorFromData(context, data.fromColor)
        toColor = AtomicViewUtils.getColorFromData(context, data.toColor)
        fromColor?.let { setBackgroundColor(it) }
    }

    /** The background for animated [value]: the from-colour at [animationStartValue], the to-colour at 0. */
    fun onColorSwitchUpdate(value: Int) {
        val from = fromColor ?: return
        val to = toColor ?: return
        val fraction = 1f - value.toFloat() / animationStartValue
        setBackgroundColor(ArgbEvaluator().evaluate(fraction, from, to) as Int)
    }

    /** The colour switch is over: the to-colour stays. */
    fun onColorSwitchEnd() {
        toColor?.let { setBackgroundColor(it) }
    }

    /** Stops any colour switch and clears its background. */
    fun resetContainerAnimation() {
        colorAnimator?.cancel()
        colorAnimator = null
        fromColor = null
        toColor = null
        background = null
    }
}
