package com.zomato.ui.atomiclib.molecules

/**
 * A checkable row of a strip group: its id in the group, its checked state and the listeners the
 * group sets on it.
 */
interface CheckableStripItem {
    var checkableId: Int
    var isChecked: Boolean

    fun setOnCheckedChangeListener(listener: ZCheckableStripV2.CheckedChangeListener?)

    fun setCheckChangeAllowedListener(listener: ZCheckableStripV2.CheckChangeAllowedListener?)
}
