/*
 * Handles an instructions result for cart items by storing it in the cart repo, letting the view
 * model react, and then sending one analytics event for each selected item. Each event carries the
 * item's instruction text from the result and, as JSON, the pills of its first cooking instruction
 * that has any.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CookingInstructionData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.data.InstructionData

internal class BaseCartFragmentDefaultImpls41(
    private val fragment: BaseCartFragment
) : Function1<HashMap<String, InstructionData>, Unit> {
    override fun invoke(result: HashMap<String, InstructionData>) {
        val model = fragment.getViewModel();
        if (model != null) {
            val cartRepo = model.cartRepo;
            // The repo is updated before onInstructionsUpdated runs, so the view model reads the
            // new instructions.
            cartRepo.updateItemLevelInstructions(result);
            model.onInstructionsUpdated();
            val iterator = cartRepo.selectedItems.entries.iterator();
            while (iterator.hasNext()) {
                // Events go out for every selected item, including items absent from the result,
                // for which the instruction field is null.
                for (item in iterator.next().value) {
                    // First instruction that carries cooking pills
                    val instructionData = item.cookingInstructionsData?.firstOrNull {
                        !CollectionUtils.isEmpty((it.data as? CookingInstructionData)?.pills)
                    }?.data;
                    val cookingInstructionData = instructionData as? CookingInstructionData;
                    // When no instruction has pills, Gson serialises the null list as the text
                    // null.
                    val pillsJson = CommonsKitHelper.getGson().toJson(cookingInstructionData?.pills);
                    AnalyticsTracker.trackEvent("O2CartCookingInstructionsAdded", cartRepo.resId.toString(),
                            cartRepo.getCartItemCount(cartRepo.selectedItems).toString(), result[item.uuid]?.instruction,
                            pillsJson, "cart", item.item_id, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, CartFragmentViewModel.getCartTrackingData(cartRepo));
                }
            }
        }
    }
}
