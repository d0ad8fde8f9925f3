package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2

/**
 * Click on a row of the location search list, as LocationAdapter wires it: [viewModel] is the row's
 * view model, [type] picks the row form, [adapter] is the list and [view] the tapped row. Type 2 is
 * the top snippet row (v2): "use_current_location" is the list's "search" tag, any other action
 * runs through the app's click handler from the row's context.
 */
class SnippetViewClickListener(
    val viewModel: Any?,
    val type: Int,
    val adapter: LocationAdapter,
    val view: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            2 -> {
                val clickAction = (viewModel as TopSnippetVMV2).topSearchSnippet?.clickAction
                if (clickAction?.actionType == "use_current_location") {
                    adapter.listener?.onTagClicked("search")
                } else {
                    ZCommonsInit.getClickActionHandler("Zomato")?.handleClickAction(clickAction, BaseCommonsClickActionHandler.findActivity(view.context))
                }
            }
        }
    }
}
