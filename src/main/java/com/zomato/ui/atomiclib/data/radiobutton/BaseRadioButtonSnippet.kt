package com.zomato.ui.atomiclib.data.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A radio row: its radio button, title and subtitle. A tap on the row or a click on the radio
 * button selects it and calls [onSelected]; a selected row stays selected when tapped again (a
 * radio never deselects).
 */
abstract class BaseRadioButtonSnippet<D : BaseRadioButtonData>(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val radioButton = AppCompatRadioButton(context).apply { isClickable = false }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    var radioData: D? = null
        private set

    /** The data shown, for tracking. */
    val currentData: D?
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
        radioButton.setOnClickListener { onRowTapped() }
    }

    fun setData(data: D?) {
        radioData = data
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        updateSelectionUi()
    }

    fun updateSelectionUi() {
        radioButton.isChecked = radioData?.isSelected == true
    }

    /** Tells the snippet's listener that [data] was picked. */
    protected abstract fun onSelected(data: D?)

    private fun onRowTapped() {
        if (radioData?.isSelected == true) {
            updateSelectionUi()
            return
        }
        radioData?.isSelected = true
        onSelected(radioData)
        updateSelectionUi()
    }
}
