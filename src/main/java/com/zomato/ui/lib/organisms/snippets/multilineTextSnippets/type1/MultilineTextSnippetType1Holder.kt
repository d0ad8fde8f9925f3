package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener

/**
 * Multiline text snippet type 1: a title over its lines of text and a bottom button, whose tap goes to the
 * [interaction] with the button's click action; a tap on the snippet hands it its data. A view, though named a holder: the crystal video click listener
 * takes it as a `KeyEvent.Callback`.
 */
class MultilineTextSnippetType1Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType1> {

    interface Interaction {
        fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?)

        fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    }

    var interaction: Interaction? = null

    /** The bound data, null before the first [setData]. */
    var currentData: MultilineTextSnippetDataType1? = null
        private set

    val snippetData get() = currentData

    private val title = ZTextView(context)
    private val lines = LinearLayout(context).apply { orientation = VERTICAL }
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(lines)
        addView(bottomButton)
        setOnClickListener(SnippetClickDispatcher(this, 17))
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        lines.removeAllViews()
        data?.subtitles?.forEach { line ->
            lines.addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, line) })
        }
        AtomicViewUtils.setupButton(bottomButton, data?.bottomButtonData, CrystalVideoSnippetClickListener(this, 9))
    }
}
