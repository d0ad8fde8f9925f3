package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Crystal snippet type 6 (see [CrystalSnippetDataType6]): image, title, subtitle and the top right
 * button. Taps on the snippet reach the [interaction] through [listener], taps on the top right
 * button through [Type6ClickListener].
 */
class CrystalSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType6> {

    interface Listener {
        fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?)
    }

    /** Hands a tap on the snippet with its data to the [interaction]. */
    val listener: Listener = object : Listener {
        override fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?) {
            snippetData?.let { interaction?.onCrystalSnippetType6Clicked(it) }
        }
    }

    /** The bound data, null before the first [setData]. */
    var snippetData: CrystalSnippetDataType6? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val topRightButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(topRightButton)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        setOnClickListener(MultiTargetClickListener(this, 4))
    }

    override fun setData(data: CrystalSnippetDataType6?) {
        snippetData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        topRightButton.visibility = if (data?.topRightButton?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        data?.let { topRightButton.setButtonData(it.topRightButton) }
        // A tap on the top right button hands its action to the interaction.
        val topRightAction = data?.topRightButton?.clickAction
        topRightButton.setOnClickListener(topRightAction?.let { Type6ClickListener(0, data, this, it) })
    }
}
