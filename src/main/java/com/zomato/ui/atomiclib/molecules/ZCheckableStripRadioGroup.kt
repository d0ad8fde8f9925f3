/*
 * Lets at most one checkable strip child be checked at a time. addView gives each strip an id and
 * a check listener that feeds into check, and check in turn sets the strips' checked states and
 * notifies the group listener, so checkedId is the state both paths share.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical group of checkable strips where at most one is checked: checking a strip unchecks
 * the one checked before.
 */
open class ZCheckableStripRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ZCheckableStripRadioGroup, checkedId: Int)
    }

    var checkedId: Int = View.NO_ID
        private set

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        (child as? CheckableStripItem)?.let { item ->
            if (item.checkableId == View.NO_ID) item.checkableId = View.generateViewId()
            child.id = item.checkableId
            // Turning off clears the group only when the strip was the checked one, so the uncheck
            // that check applies to the old strip is ignored here.
            item.setOnCheckedChangeListener { view, checked ->
                if (checked) check(view.checkableId) else if (view.checkableId == checkedId) check(View.NO_ID)
            }
            if (item.isChecked) check(item.checkableId)
        }
        super.addView(child, index, params)
    }

    /** Checks the strip [id] and unchecks the one checked before. */
    fun check(id: Int) {
        if (id == checkedId) return
        val previousId = checkedId
        // Recorded before the loop so that a strip which calls back when set finds its id already
        // current. For example, with 5 checked and 7 tapped, checkedId becomes 7, strip 5 is
        // unchecked and the listener gets 7.
        checkedId = id
        (0 until childCount).forEach {
            (getChildAt(it) as? CheckableStripItem)?.let { item ->
                if (item.checkableId == previousId) item.isChecked = false
                else if (item.checkableId == id) item.isChecked = true
            }
        }
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }
}
