package com.application.zomato.zomatoPayV3.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData

/**
 * Taps on the pay-at-restaurant page; [kind] 0 is a header icon ([data] its IconData), whose
 * action the page runs.
 */
class ZomatoPayV3ClickListener(private val kind: Int, private val data: Any?, private val fragment: ZomatoPayV3CartFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.viewModel.handleClickAction((data as IconData?)?.clickAction)
        }
    }
}
