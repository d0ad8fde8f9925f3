package com.zomato.android.zcommons.genericForm

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity

/** The base of the form pages: the consent checkbox their forms may end with. */
open class BaseGenericFormActivity : AppCompatActivity() {

    open val checkBox: CheckBox? = null

    companion object {
        const val TAG = "BaseGenericFormActivity"

        /** A tap on the checkbox's title toggles the checkbox. */
        @JvmStatic
        fun handleClick(activity: BaseGenericFormActivity) {
            activity.checkBox?.let { it.isChecked = !it.isChecked }
        }
    }
}
