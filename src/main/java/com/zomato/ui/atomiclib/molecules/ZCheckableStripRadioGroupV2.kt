/*
 * Keeps at most one strip item checked among the children of a vertical LinearLayout, like a radio
 * group. addView gives each CheckableStripItem an id, copies it into the view id and attaches the
 * shared checkChangeListener. Both that listener and addView uncheck the previous item, found by
 * findViewById on checkedId, before recording and reporting the new one. A single
 * OnCheckedChangeListener receives each report, the old id's uncheck before the new id's check.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.sushilib.molecules.inputfields.CheckableInputItem
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2.CheckedChangeListener

class ZCheckableStripRadioGroupV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ZCheckableStripRadioGroupV2, checkedId: Int, checked: Boolean)
    }

    /**
     * Adapts a lambda to OnCheckedChangeListener. It passes owner.checkedId, not the checkedId
     * argument, but the two are equal at every call site in this class, because checkedId is set
     * before a check is reported and cleared only after an uncheck is reported.
     */
    private class FunctionCheckedChangeListener(private val listener: (ZCheckableStripRadioGroupV2, Int, Boolean) -> Unit, private val owner: ZCheckableStripRadioGroupV2) : OnCheckedChangeListener {
        override fun onCheckedChanged(group: ZCheckableStripRadioGroupV2, checkedId: Int, checked: Boolean) {
            listener(group, owner.checkedId, checked)
        }
    }

    private val checkChangeListener: CheckedChangeListener
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Id of the checked child, or NO_CHECKED_ID (-1) when none. addView sets the same value as the
     * child's view id, which lets findViewById locate the previous item.
     */
    private var checkedId = NO_CHECKED_ID
    // Set while the previously checked item is being unchecked, to ignore the resulting callbacks
    private var updatingChecked = false

    init {
        orientation = VERTICAL
        checkChangeListener = CheckedChangeListener { view, checked ->
            if (updatingChecked) {
                return@CheckedChangeListener
            }
            // A user uncheck is reported only for the recorded item, and checkedId is cleared
            // after the report.
            if (!checked) {
                if (checkedId == view.checkableId) {
                    onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripRadioGroupV2, view.checkableId, false)
                    checkedId = NO_CHECKED_ID
                }
                return@CheckedChangeListener
            }
            // If clearing isChecked on the previous item calls back into this listener, the flag
            // makes that call return early, so the explicit report below is the only uncheck
            // notice.
            updatingChecked = true
            if (checkedId != NO_CHECKED_ID) {
                val previous = findViewById<android.view.View>(checkedId)
                (previous as? CheckableStripItem)?.let {
                    it.isChecked = false
                    onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripRadioGroupV2, checkedId, false)
                }
            }
            updatingChecked = false
            // The new id is recorded here and the listener below reports it once.
            checkedId = view.checkableId
            onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripRadioGroupV2, view.checkableId, checked)
        }
    }

    override fun addView(child: android.view.View, index: Int, params: ViewGroup.LayoutParams) {
        val item = child as? CheckableStripItem
        if (item != null) {
            // Keeps an existing checkableId; otherwise it generates one and writes it back to the
            // item.
            val id = if (item.checkableId != NO_ID) item.checkableId else View.generateViewId().also { item.checkableId = it }
            child.id = id
            item.setOnCheckedChangeListener(checkChangeListener)
            item.setCheckChangeAllowedListener(null)

            // An item added already checked replaces the current selection. Adding checked A and
            // then checked B unchecks A, reports (A, false), then reports (B, true).
            if (item.isChecked) {
                updatingChecked = true
                if (checkedId != NO_CHECKED_ID) {
                    val previous = findViewById<android.view.View>(checkedId)
                    (previous as? CheckableStripItem)?.let {
                        it.isChecked = false
                        onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripRadioGroupV2, checkedId, false)
                    }
                }
                updatingChecked = false
                setCheckedId(id)
            }
        }
        super.addView(child, index, params)
    }

    fun getCheckedId(): Int {
        return checkedId
    }

    override fun onViewRemoved(child: android.view.View) {
        // Only CheckableInputItem children are handled here. A checked one clears checkedId
        // without any callback.
        val disposable = child as? CheckableInputItem
        if (disposable != null) {
             if (disposable.isChecked) {
                 checkedId = NO_CHECKED_ID
             }
             disposable.setOnCheckedChangeListener(null)
             disposable.setCheckChangeAllowedListener(null)
        }
        super.onViewRemoved(child)
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops reports.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }
    
    fun setOnCheckedChangeListener(listener: (ZCheckableStripRadioGroupV2, Int, Boolean) -> Unit) {
        setOnCheckedChangeListener(FunctionCheckedChangeListener(listener, this))
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        onCheckedChangeListener?.onCheckedChanged(this, checkedId, true)
    }

    companion object {
        private const val NO_CHECKED_ID = -1
    }
}
