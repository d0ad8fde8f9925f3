package com.zomato.ui.atomiclib.data.checkbox

import java.io.Serializable

/** What a [com.zomato.ui.atomiclib.atom.ZCheckBox] shows of the server's [CheckBoxData]: whether it is ticked. */
class ZCheckboxData private constructor(val isChecked: Boolean) : Serializable {

    companion object {
        /** A box without data is unticked. */
        @JvmStatic
        fun create(data: CheckBoxData?): ZCheckboxData = ZCheckboxData(data?.isChecked == true)
    }
}
