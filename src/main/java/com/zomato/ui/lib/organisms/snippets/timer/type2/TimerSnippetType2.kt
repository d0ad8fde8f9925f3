package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Timer snippet type 2 (see [TimerSnippetDataType2]): its title and button; a tap on the button
 * hands its action, with the bound data ([payload]), to the [listener] and is tracked.
 */
class TimerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType2> {

    interface Listener {
        fun onButtonClicked(clickAction: ActionItemData, data: TimerSnippetDataType2?)
    }

    var listener: Listener? = null

    /** The bound data, handed on with a button tap. */
    var payload: TimerSnippetDataType2? = null
        private set

    private val title = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(button)
    }

    override fun setData(data: TimerSnippetDataType2?) {
        payload = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        val buttonData = data?.buttonData
        button.visibility = if (buttonData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        buttonData?.let { button.setButtonData(it) }
        val clickAction = buttonData?.clickAction
        button.setOnClickListener(clickAction?.let { SnippetClickListener(this, 5, it, buttonData) })
    }
}
