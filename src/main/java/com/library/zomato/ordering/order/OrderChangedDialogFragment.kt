/*
 * Builds an alert from the restaurant id, preferred mode and message that newInstance put in the
 * arguments, then leads out by one of two buttons. "View menu" opens that restaurant's menu
 * through OrderSDK and finishes the host activity. "Search restaurants" hands the SDK listener a
 * search bundle that leaves the same restaurant out, then dismisses the dialog. menuOpened and
 * isSearchOpened record which path ran.
 */
package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK

/**
 * Tells the user their order can't go ahead as it was (the restaurant [resId] changed), offering
 * its menu again (in [preferredMode]) or a search for other restaurants, [excludedResId] left out.
 */
class OrderChangedDialogFragment : DialogFragment() {

    lateinit var hostActivity: Activity
    var resId = 0
    var excludedResId = 0
    var preferredMode: String? = null
    var menuOpened = false
    var isSearchOpened = false
    var orderChangedDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The buttons and onCreateDialog use hostActivity, so it is set here, before the dialog is
        // built.
        hostActivity = requireActivity()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without newInstance.
        val args = requireArguments()
        resId = args.getInt(KEY_RES_ID)
        // The search excludes the very restaurant whose order changed: for res_id 42, the search
        // bundle carries 42 as BUNDLE_KEY_EXCLUDED_RESID.
        excludedResId = resId
        preferredMode = args.getString(KEY_PREFERRED_MODE)
        return AlertDialog.Builder(hostActivity)
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(R.string.ordering2_view_menu) { _, _ -> openMenu() }
            .setNegativeButton(R.string.ordering2_search_restaurants) { _, _ -> openSearch() }
            .create()
            .also { orderChangedDialog = it }
    }

    /** The restaurant's menu opens in place of the host page. */
    fun openMenu() {
        menuOpened = true
        val bundle = bundleOf("res_id" to resId, "preferred_mode" to preferredMode, "Flow" to "OrderChanged")
        OrderSDK.openMenu(hostActivity, bundle, "Order_Changed_Dialog")
        // Finishing the host leaves the opened menu in place of the page the dialog sat on.
        hostActivity.finish()
    }

    /** The restaurant search opens, leaving this restaurant out. */
    fun openSearch() {
        val bundle = bundleOf("searchRestaurants" to true, "BUNDLE_KEY_EXCLUDED_RESID" to excludedResId)
        // With no SDK listener nothing opens, yet the flag is still set and the dialog still
        // closes.
        OrderSDK.getInstance().orderSdkListener?.openRestaurantSearch(hostActivity, bundle)
        isSearchOpened = true
        orderChangedDialog?.dismiss()
    }

    companion object {
        private const val KEY_RES_ID = "res_id"
        private const val KEY_PREFERRED_MODE = "preferred_mode"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(resId: Int, preferredMode: String?, message: String?) = OrderChangedDialogFragment().apply {
            // These keys are the ones onCreateDialog reads back, so both sides must use the same
            // constants.
            arguments = bundleOf(KEY_RES_ID to resId, KEY_PREFERRED_MODE to preferredMode, KEY_MESSAGE to message)
        }
    }
}
