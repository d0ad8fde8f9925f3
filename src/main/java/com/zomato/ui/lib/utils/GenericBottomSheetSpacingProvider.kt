package com.zomato.ui.lib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * Spacing of the generic bottom sheet's form rows: text fields are inset by [spacing] from the
 * sides and kept [spacing] apart; other rows carry their own spacing.
 */
class GenericBottomSheetSpacingProvider(
    private val spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    private val adapter: UniversalAdapter?
) : SpacingConfigItemDecoration.SpacingConfigProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val adapter = adapter ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        val item = adapter.getItem(position)
        if (item !is TextFieldData && item !is TextFieldType2Data) return null
        val isLast = position == adapter.itemCount - 1
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = spacing
            override fun getRightSpacing(): Int = spacing
            override fun getTopSpacing(): Int = 0
            override fun getBottomSpacing(): Int = if (isLast) 0 else spacing
        }
    }
}
