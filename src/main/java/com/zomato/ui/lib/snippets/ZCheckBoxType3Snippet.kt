package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.subscription.view.ActionClickListener2
import com.application.zomato.tabbed.home.MultiClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Check box snippet type 3 (see [ZCheckBoxType3Data]): the check box (ticked as its data says),
 * title, subtitle with its icon and the bottom button. Taps go to the [interaction].
 */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZCheckBoxType3Data> {

    interface Interaction {
        fun onZCheckBoxType3SnippetClicked(clickAction: ActionItemData?)
        fun onSubtitleIconClicked(clickAction: ActionItemData)
        fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?)
    }

    /** The [interaction], under the names other click sites use. */
    val checkBoxInteraction: Interaction? get() = interaction
    val listener: Interaction? get() = interaction

    /** The bound data, null before the first [setData]. */
    var snippetData: ZCheckBoxType3Data? = null
        private set

    val trackingData: ZCheckBoxType3Data? get() = snippetData

    val checkBox = CheckBox(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitleIcon = ZIconFontTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(checkBox)
            addView(title)
        })
        addView(LinearLayout(context).apply {
            addView(subtitle)
            addView(subtitleIcon)
        })
        addView(bottomButton)
    }

    override fun setData(data: ZCheckBoxType3Data?) {
        snippetData = data
        checkBox.isChecked = data?.checkBoxData?.isChecked == true
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        AtomicViewUtils.setIconData(subtitleIcon, data?.subtitleIcon)
        subtitleIcon.setOnClickListener(data?.subtitleIcon?.clickAction?.let { MultiClickListener(18, this, it) })
        val button = data?.bottomButton
        bottomButton.visibility = if (button == null) View.GONE else View.VISIBLE
        button?.let { bottomButton.setButtonData(it) }
        bottomButton.setOnClickListener(button?.let { ActionClickListener2(16, this, it) })
        setOnClickListener(MultiActionClickListener(10, this, data?.clickAction))
    }
}
