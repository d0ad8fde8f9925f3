package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView

/**
 * Click listener shared by several views; [kind] selects the handler: 2 is the right choice
 * ([second]) of the orientation setting of a [PrintSettingView] ([first]).
 */
class CartActionClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (first as PrintSettingView).interaction?.onOrientationSettingClicked(
                (second as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType
            )
        }
    }
}
