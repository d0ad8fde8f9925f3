/*
 * Handles the offer sheet's bottom button. It first changes the freebie item according to the
 * selected option: creds, sushi freebies or zgold pack. It then logs a cart dialog event, notifies
 * the communicator, and may close the sheet. The options are checked in that order and only the
 * first true one acts, so with none selected only tracking, the callback and dismissal run.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.zomato.ui.atomiclib.data.button.ButtonData

class OfferSheetButtonClickListener(val fragment: OfferItemSelectionSheetFragment, val buttonData: ButtonData?, val trackingSource: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.run {
            val sheetModel = viewModel?.getSheetModel()
            // Each flag is true only when its LiveData holds true; a null view model or value
            // counts as false.
            val isCredsSelected = viewModel?.credsSelected?.value == true
            val isSushiFreebiesSelected = viewModel?.sushiFreebiesSelected?.value == true
            val isZgoldPackSelected = viewModel?.zgoldPackSelected?.value == true

            if (isCredsSelected) {
                viewModel?.also { vm ->
                    val menuItemCountSelectionHelper = vm.repo
                    val freebieAvailedByUser = menuItemCountSelectionHelper.getFreebieAvailedByUser()
                    val menuCountHelper = vm.sourceId
                    val itemSelectionHelper = vm.itemSelectionHelper

                    var sushiFreebieText = ""
                    var freebieFreeText = ""

                    // The freebie the user already has is removed first, so the chosen freebie
                    // replaces it instead of being added alongside it.
                    freebieAvailedByUser?.let { freebie ->
                        freebieFreeText = freebie.menuName
                        itemSelectionHelper.removeItem(freebie, menuCountHelper, vm.trackingTag)
                    }

                    itemSelectionHelper.selectedItem?.let { sushiFreebie ->
                        sushiFreebieText = sushiFreebie.menuName
                        itemSelectionHelper.addItem(sushiFreebie, menuCountHelper, vm.trackingTag)
                    }
                    // After the swap, the selection is re-read from the repo so it matches what
                    // the user actually has.
                    itemSelectionHelper.selectedItem = menuItemCountSelectionHelper.getFreebieAvailedByUser()
                    // The change message appears only for a real swap, where both an old and a new
                    // item existed. A missing item, or one with an empty menuName, suppresses it.
                    if (sushiFreebieText.isNotEmpty() && freebieFreeText.isNotEmpty()) {
                        menuItemCountSelectionHelper.showFreebieFreeItemChangeIfAny(
                            menuItemCountSelectionHelper.getLastAddedOrRemovedItem(),
                            1,
                            sushiFreebieText,
                            freebieFreeText
                        )
                    }
                }
            } else if (isSushiFreebiesSelected) {
                // Unlike the creds branch, nothing is removed first and no change message is
                // shown.
                viewModel?.also {
                    it.itemSelectionHelper.let { itemSelectionHelper ->
                        itemSelectionHelper.selectedItem?.let { sushiFreebie ->
                            itemSelectionHelper.addItem(sushiFreebie, it.sourceId, it.trackingTag)
                        }
                        itemSelectionHelper.selectedItem = it.repo?.getFreebieAvailedByUser()
                    }

                }
            } else if (isZgoldPackSelected) {
                // This branch only removes the current freebie; the selection is then cleared to
                // null rather than re-read from the repo.
                viewModel?.also {
                    it.repo.getFreebieAvailedByUser()?.let { freebie ->
                        it.itemSelectionHelper.run {
                            removeItem(freebie, it.sourceId, it.trackingTag)
                        }
                    }
                    it.itemSelectionHelper.selectedItem = null
                }
            }

            viewModel?.also { viewModel ->
                val text = buttonData?.getText()
                val subText = viewModel.trackingTag
                val tracker = viewModel.tracker
                // Tracking runs after any item change and only when the tracker is enabled. The
                // button text and trackingTag are sent along with trackingSource.
                if (tracker.isTrackingEnabled) {
                    AnalyticsTracker.trackCartDialog(
                        CartDialogTrackingData(
                            tracker.resId,
                            tracker.cartId,
                            tracker.dialogType,
                            tracker.dialogTitle,
                            tracker.dialogSubtitle,
                            tracker.dialogMessage,
                            text,
                            subText,
                            trackingSource
                        )
                    )
                }
            }

            communicator?.apply {
                sheetModel?.also { model ->
                    model.getBottomButton()?.getText()
                }
                // The bottom-button callback fires only when a communicator is set.
                onBottomButtonClicked()
            }
            // The sheet is dismissed unless isActionDisabled() returns exactly 1. A null
            // buttonData leaves the sheet open.
            buttonData?.takeIf { it.isActionDisabled() != 1 }?.let {
                dismiss()
            }
        }
    }
}
