package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Tips snippet type 3 (see [TipsSnippetDataType3]): title and subtitle over a row of tip amounts,
 * a field for an amount of one's own and a check box.
 */
class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TipsSnippetDataType3> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val tipsContainer = LinearLayout(context)
    val customAmountInput = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
    val checkBox = ZCheckBox(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(tipsContainer)
        addView(customAmountInput)
        addView(checkBox)
    }

    override fun setData(data: TipsSnippetDataType3?) {
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        tipsContainer.removeAllViews()
        data?.tips?.forEach { tip ->
            tipsContainer.addView(ZButton(context).apply { setButtonData(tip) })
        }
    }

    /** Puts the cursor in the amount field and opens the keyboard. */
    fun startEditing() {
        customAmountInput.requestFocus()
        KeyboardUtils.showKeyboard(customAmountInput)
    }
}
