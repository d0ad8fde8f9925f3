/*
 * Turns an add-on update event into the item payload the mini cart sheet uses for one row. When
 * the add-on was added, it builds a stepper customisation strip for that item, styled for the mini
 * cart. When it was removed, it sends only the item id and a false flag, with no strip.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit

class AddOnUpdateMapper(val viewModel: MenuCustomisationViewModel) : Function<
    AddOnUpdateData?,
    MiniCartSheetFragment.MiniCartUpdateItemData> {
    /**
     * Returns null for a null event. Otherwise the result follows isAdded. Both branches carry the
     * event's menu item id, with the third argument equal to isAdded.
     */
    override fun apply(updateEvent: AddOnUpdateData?): MiniCartSheetFragment.MiniCartUpdateItemData? =
        updateEvent?.run {
            if (isAdded) {
                val menuItem = updateEvent.menuItem
                val menuGroup = updateEvent.menuGroup
                val currency = updateEvent.menuItem.currency
                val currencySuffix = updateEvent.menuItem.isCurrencySuffix
                // The group config comes from the view model's curator, keyed by the event's group
                // and item, rather than from the event itself.
                val config = viewModel.curator.getGroupItemsConfig(menuGroup, menuItem)
                // The currency is asserted non-null, so an item without a currency throws
                // NullPointerException here. outOfStock is true only when itemState is exactly
                // "out_of_stock".
                val customisationItemData = StepperCustomisationStripData(
                    menuItem = menuItem,
                    menuGroup = menuGroup,
                    currencySymbol = currency!!,
                    isCurrencySuffix = currencySuffix,
                    customisationConfig = config,
                    imageData = (viewModel.repository.menuItem.customisationConfig?.let {
                        // The placeholder image is read from the repository's menu item, not from
                        // the event's item. It is null when that item has no customisation config.
                        it.placeholderImage
                    }),
                    layoutConfigData = LayoutConfigData(
                        0, 0,
                        R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                        0, 0,
                        R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini,
                        0, 0
                    ),
                    isInMiniCart = true,
                    size = AtomicLibInit.getDimensionPixelSize(R.dimen.size_44),
                    outOfStock = (menuItem.itemState == "out_of_stock")
                )
                MiniCartSheetFragment.MiniCartUpdateItemData(
                    customisationItemData,
                    updateEvent.menuItem.id,
                    true
                )
            } else {
                // A removal builds no strip and passes null data, the item id and false.
                MiniCartSheetFragment.MiniCartUpdateItemData(
                    null,
                    updateEvent.menuItem.id,
                    false
                )
            }
        }
}
