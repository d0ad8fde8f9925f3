package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickListener as IconClickListener

/**
 * Crystal snippet type 6 (see [CrystalSnippetDataType6]): its title, subtitle, bottom button, bottom message and
 * right icon with its [highlightView]; a tap on the button, the message or the icon goes to the [interaction].
 */
class CrystalSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType6> {

    var interaction: CrystalSnippetType6Interaction? = null

    var currentData: CrystalSnippetDataType6? = null
        private set

    val snippetData get() = currentData

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomButton = ZButton(context)
    private val bottomMessage = ZTextView(context)
    private val rightIcon = ZIconFontTextView(context)

    /** The dot over the right icon, shown until the icon is tapped. */
    val highlightView = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
    }

    init {
        orientation = VERTICAL
        addView(FrameLayout(context).apply {
            addView(rightIcon)
            addView(highlightView, FrameLayout.LayoutParams(HIGHLIGHT_SIZE, HIGHLIGHT_SIZE, Gravity.TOP or Gravity.END))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        addView(title)
        addView(subtitle)
        addView(bottomButton)
        addView(bottomMessage)
        bottomMessage.setOnClickListener(SnippetClickDispatcher(this, 3))
    }

    override fun setData(data: CrystalSnippetDataType6?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        AtomicViewUtils.setupButton(bottomButton, data?.bottomButton, SnippetClickListener(this, 1))
        AtomicViewUtils.setTextData(bottomMessage, data?.bottomMessageContainer?.titleData)
        val icon = data?.rightIcon
        AtomicViewUtils.setIconData(rightIcon, icon?.iconData)
        highlightView.visibility = if (icon?.highlightConfigData == null || icon.highlightConfigData.shouldHide == true) View.GONE else View.VISIBLE
        rightIcon.setOnClickListener(icon?.let { IconClickListener(it, 3, this, data) })
    }

    private companion object {
        const val HIGHLIGHT_SIZE = 16
    }
}
