package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener

/** Crystal snippet type 6 (see [CrystalSnippetDataType6]): its title, subtitle, bottom button and bottom message; a tap on the button or the message goes to the [interaction]. */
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

    init {
        orientation = VERTICAL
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
    }
}
