package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A radio row: its radio button, title and subtitle. A tap anywhere on the row selects it and
 * tells [listener]; a selected row stays selected when tapped again (a radio never deselects).
 */
class RadioButtonType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?)
    }

    val radioButton = AppCompatRadioButton(context).apply { isClickable = false }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    var radioData: ZRadioButton6Data? = null
        private set

    /** The data shown, for tracking. */
    val currentData: ZRadioButton6Data?
        get() = radioData

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(radioButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        setOnClickListener { onRowTapped() }
    }

    fun setData(data: ZRadioButton6Data?) {
        radioData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        updateSelectionUi()
    }

    fun updateSelectionUi() {
        radioButton.isChecked = radioData?.isSelected == true
    }

    private fun onRowTapped() {
        if (radioData?.isSelected == true) return
        radioData?.isSelected = true
        listener?.onRadioButtonSnippet6SelectedChanged(radioData)
        updateSelectionUi()
    }
}
