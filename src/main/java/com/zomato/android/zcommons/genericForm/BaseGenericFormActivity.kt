package com.zomato.android.zcommons.genericForm

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormData

/** The base of the form pages: the consent checkbox their forms may end with. */
open class BaseGenericFormActivity : AppCompatActivity() {

    open val checkBox: CheckBox? = null

    /** The page's form state; none on a page without one. */
    open fun getFormViewModel(): BaseGenericFormViewModel? = null

    /** Draws the form [response]; a page without a form draws nothing. */
    open fun handleFormResponse(response: GenericFormData?) {}

    companion object {
        const val TAG = "BaseGenericFormActivity"

        /** A tap on the checkbox's title toggles the checkbox. */
        @JvmStatic
        fun handleClick(activity: BaseGenericFormActivity) {
            activity.checkBox?.let { it.isChecked = !it.isChecked }
        }
    }
}
