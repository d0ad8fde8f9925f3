/*
 * Draws one option group of the item customisation page and reports taps on its options. The row
 * is a vertical LinearLayout whose three child views are made once per holder; bind rewrites their
 * content, rebuilds the option strips and attaches the group's change listener only after the
 * strips hold their checks. A group with max 1 uses a radio group and any other group a checkbox
 * group, and a checked id is turned back into the option's index before it reaches listener.
 * Renderer makes the LinearLayout with the sheet's side padding.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.databinding.MenuCustomChooseManyBinding
import com.library.zomato.ordering.databinding.MenuCustomChooseOneBinding
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * An option group row of the item customisation page: the group's name and rule, then its options
 * as radio strips (one to pick) or check strips (several); a tapped option goes to [listener].
 */
class ChooseManySectionVH(
    itemView: LinearLayout,
    private val listener: SelectionListener?,
) : RecyclerView.ViewHolder(itemView) {

    /** The option [selectedItemIndex] of [group] was tapped. */
    interface SelectionListener {
        fun onSelectionButtonClicked(group: ZMenuGroup, selectedItemIndex: Int)
    }

    val title = ZTextView(itemView.context)
    val rule = ZTextView(itemView.context)
    val options = FrameLayout(itemView.context)

    init {
        // The views are added once in this order, so the rule always sits under the name and the
        // options under both.
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(title)
        itemView.addView(rule)
        itemView.addView(options)
    }

    fun bind(data: MenuCustomisationGroupData) {
        val group = data.menuGroup
        title.text = group.name
        // The cases are checked in order: min 1 and max 1 gives "Required • Choose 1", min 2 and
        // max 3 gives "Required • Choose at least 2", min 0 and max 3 gives "Choose up to 3", and
        // min 0 and max 0 gives no rule.
        rule.text = when {
            group.min > 0 && group.max == 1 -> "Required \u2022 Choose 1"
            group.min > 0 -> "Required \u2022 Choose at least ${group.min}"
            group.max > 0 -> "Choose up to ${group.max}"
            else -> null
        }
        // The options are cleared on every bind, since a recycled row would otherwise stack the
        // old group's strips under the new ones.
        options.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        val strips = group.items.mapIndexed { index, option ->
            ZCheckableStripV2(itemView.context, isRadio = group.max == 1).apply {
                setTitle(option.menuName)
                setSubtitle(priceText(option))
                // Checks are restored before the strips join a group and before its listener is
                // set, so restoring them reports no tap.
                isChecked = index in data.selectedIndices
            }
        }
        if (group.max == 1) {
            val binding = MenuCustomChooseOneBinding.inflate(inflater, options, true)
            strips.forEach { binding.radioGroup.addView(it) }
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onChecked(group, strips, checkedId) }
        } else {
            val binding = MenuCustomChooseManyBinding.inflate(inflater, options, true)
            strips.forEach { binding.checkboxGroup.addView(it) }
            binding.checkboxGroup.setOnCheckedChangeListener { _, checkedId, _ -> onChecked(group, strips, checkedId) }
        }
    }

    private fun onChecked(group: ZMenuGroup, strips: List<ZCheckableStripV2>, checkedId: Int) {
        // The checked id is matched to a strip; an id that belongs to no strip gives -1, and then
        // nothing is reported.
        val index = strips.indexOfFirst { it.checkableId == checkedId }
        if (index >= 0) listener?.onSelectionButtonClicked(group, index)
    }

    private fun priceText(option: ZMenuItem): String? {
        // Free options get no price line. A price of 30 with currency "₹" shown before the amount
        // reads "+₹30" when the amount text is "30".
        if (option.price <= 0.0) return null
        val amount = ZUtil.getPriceString(null, option.price, false)
        return if (option.isCurrencySuffix) "+$amount${option.currency.orEmpty()}" else "+${option.currency.orEmpty()}$amount"
    }

    /** Makes and binds the option group rows. */
    class Renderer(private val listener: SelectionListener?) :
        ViewRenderer<MenuCustomisationGroupData, ChooseManySectionVH>(MenuCustomisationGroupData::class.java) {

        override fun createViewHolder(parent: ViewGroup): ChooseManySectionVH =
            ChooseManySectionVH(
                LinearLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The sheet's spacing gives option groups no side offsets: the row keeps the sheet's side spacing.
                    val side = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    setPaddingRelative(side, 0, side, 0)
                },
                listener,
            )

        override fun bindView(item: MenuCustomisationGroupData, holder: ChooseManySectionVH) = holder.bind(item)
    }
}
