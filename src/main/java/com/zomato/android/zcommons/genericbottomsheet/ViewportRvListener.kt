package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration

/** Spaces each row of the sheet's list by the spacing its data carries, when it carries one. */
class ViewportRvListener(private val sheet: BaseGenericBottomSheet) : SpacingConfigItemDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (sheet.adapter?.currentItems?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
