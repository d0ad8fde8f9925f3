package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical group of checkable strips where any number may be checked. Each strip added gets an
 * id (its own checkable id, or a new one) and reports its changes to the group's listener.
 */
open class ZCheckableStripGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ZCheckableStripGroup, checkedId: Int, checked: Boolean)
    }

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
            item.setOnCheckedChangeListener { view, checked ->
                onCheckedChangeListener?.onCheckedChanged(this, view.checkableId, checked)
            }
        }
        super.addView(child, index, params)
    }
}
