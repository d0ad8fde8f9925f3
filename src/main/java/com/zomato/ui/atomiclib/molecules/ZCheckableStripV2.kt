/*
 * Builds a checkable row whose check button sits left of a weighted title and subtitle column.
 * User changes to the button pass through one listener: they are first offered to the allow
 * listener, reverted if refused, and otherwise forwarded to the checked listener. The
 * settingChecked flag marks changes made in code, so neither listener hears them.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A checkable row: a check box (or, for single choice, a radio button), a title and a subtitle. A
 * tap anywhere on the row taps the check button. A check change can be vetoed by the
 * check-change-allowed listener; allowed changes go to the checked change listener.
 */
open class ZCheckableStripV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isRadio: Boolean = false,
) : LinearLayout(context, attrs, defStyleAttr), CheckableStripItem {

    fun interface CheckedChangeListener {
        fun onCheckedChanged(view: CheckableStripItem, checked: Boolean)
    }

    fun interface CheckChangeAllowedListener {
        fun isCheckChangeAllowed(view: CheckableStripItem, checked: Boolean): Boolean
    }

    val checkButton: CompoundButton? = if (isRadio) AppCompatRadioButton(context) else AppCompatCheckBox(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context).apply { visibility = View.GONE }

    /**
     * Left as NO_ID here; ZCheckableStripRadioGroup replaces NO_ID with a generated id when the
     * row is added to it.
     */
    override var checkableId: Int = View.NO_ID

    private var checkedChangeListener: CheckedChangeListener? = null
    private var checkChangeAllowedListener: CheckChangeAllowedListener? = null
    private var settingChecked = false

    /**
     * Setting this from code, as the radio group does, changes the button without asking or
     * telling either listener; with no button it reads false.
     */
    override var isChecked: Boolean
        get() = checkButton?.isChecked == true
        set(value) {
            settingChecked = true
            checkButton?.isChecked = value
            settingChecked = false
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        checkButton?.let { addView(it) }
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        checkButton?.setOnCheckedChangeListener { button, checked ->
            if (settingChecked) return@setOnCheckedChangeListener
            // A null allow listener counts as allowed. A refused change is undone under the flag,
            // so the undo does not re-enter this listener. For example, a tap that checks the box
            // is answered false, the box goes back to unchecked and the checked listener hears
            // nothing.
            if (checkChangeAllowedListener?.isCheckChangeAllowed(this, checked) == false) {
                settingChecked = true
                button.isChecked = !checked
                settingChecked = false
                return@setOnCheckedChangeListener
            }
            checkedChangeListener?.onCheckedChanged(this, checked)
        }
        setOnClickListener(DispatchingClickListener(this, 26))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // A null or empty subtitle hides the view so it takes no space.
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setOnCheckedChangeListener(listener: CheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun setCheckChangeAllowedListener(listener: CheckChangeAllowedListener?) {
        checkChangeAllowedListener = listener
    }
}
