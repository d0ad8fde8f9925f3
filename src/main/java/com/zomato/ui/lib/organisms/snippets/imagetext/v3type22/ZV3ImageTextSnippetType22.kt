package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v3 type 22 (see [V3ImageTextSnippetDataType22]): a title and a right icon; a
 * tap on the icon gives a key tap feel ([feedbackView]) and hands the icon's click action to
 * [interaction] (through [MultiTypeClickListener] type 6); a tap on its button hands the button to
 * [interaction] (through [ClickDispatcher] type 11).
 */
class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType22> {

    /** What a screen does when the right icon is tapped. */
    interface Interaction {
        fun onV3ImageTextSnippetType22RightIconClick(clickAction: ActionItemData?)
        fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?)
    }

    /** The bound data, null before the first [setData]. */
    var currentData: V3ImageTextSnippetDataType22? = null
        private set

    private val title = ZTextView(context)
    private val rightIcon = ZIconFontTextView(context)
    private val button = ZButton(context)

    /** The view that gives the haptic feedback of an icon tap: the icon itself. */
    val feedbackView: View?
        get() = rightIcon

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        addView(button)
        button.setOnClickListener(ClickDispatcher(this, 11))
        rightIcon.setOnClickListener(MultiTypeClickListener(this, 6))
    }

    override fun setData(data: V3ImageTextSnippetDataType22?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setIconData(rightIcon, data?.rightIcon)
        ZButton.bindButtonData(button, data?.button)
    }
}
