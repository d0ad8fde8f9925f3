package com.application.zomato.zomatoPayV3.view

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView

/**
 * Click listener shared by several views; [kind] selects the handler: 1 is the right choice
 * ([second]) of the sides setting of a [PrintSettingView] ([first]).
 */
class PayViewClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (first as PrintSettingView).interaction?.onSideSettingClicked(
                (second as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType
            )
        }
    }
}
