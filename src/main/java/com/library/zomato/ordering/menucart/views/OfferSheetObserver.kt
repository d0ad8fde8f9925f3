/*
 * Replaces the offer item selection sheet whenever an action is emitted. It first checks that the
 * fragment is attached and its activity alive, then dismisses any sheet already shown under the
 * same tag. It rebuilds the sheet from the view model's model and shows it in the child fragment
 * manager. A null model leaves no sheet shown after the old one is dismissed.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.data.action.ActionData

class OfferSheetObserver(
    private val fragment: MenuFragment,
    private val viewModel: MenuViewModel
) : Observer<ActionData?> {

    override fun onChanged(item: ActionData?) {
        if (!fragment.isAdded) {
            return
        }
        val fragAct = fragment.activity
        if (fragAct == null || fragAct.isFinishing || fragAct.isDestroyed) {
            return
        }
        if (fragment.activity?.supportFragmentManager == null) {
            return
        }
        // The sheet is built from the view model's current actionDataLiveData value, not from the
        // emitted item.
        val actionData = viewModel.actionDataLiveData.value
        (fragment.childFragmentManager.findFragmentByTag("OfferItemSelectionSheetFragment") as? OfferItemSelectionSheetFragment)?.apply {
            if (isAdded) {
                // Allowing state loss lets the dismissal go ahead even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        // Attachment and activity state are checked again after the dismissal, before a new sheet
        // is committed.
        if (!fragment.isAdded) {
            return
        }
        val fragmentActivity = fragment.activity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
            return
        }
        val data = fragment.viewModel?.getOfferItemSelectionSheetModel(actionData)
        if (data != null) {
            val offerFragment = OfferItemSelectionSheetFragment()
            val args = Bundle()
            // The sheet receives its model through the "item_data" argument key.
            args.putSerializable("item_data", data)
            offerFragment.arguments = args
            offerFragment.show(fragment.childFragmentManager, "OfferItemSelectionSheetFragment")
        }
    }
}
