package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Text button snippet type 3 (see [TextButtonSnippetDataType3]): its title and button; its host tells the [listener] of taps. */
class TextButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextButtonSnippetDataType3> {

    interface Listener {
        fun onTextButtonType3Clicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    var data: TextButtonSnippetDataType3? = null
        private set

    private val title = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener(SnippetClickListener(this, 13))
    }

    override fun setData(data: TextButtonSnippetDataType3?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setupButton(button, data?.buttonData)
    }
}
