package com.application.zomato.activities

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView

/**
 * Click listener shared by several views; [kind] selects the handler: 7 is the copies decrement of
 * a [PrintSettingView] ([host]).
 */
class SwitchClickHandler(private val host: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            7 -> (host as PrintSettingView).interaction?.onCopyDecrementClicked()
        }
    }
}
