/*
 * Builds share text from one saved address and opens the system chooser with it. The address is
 * found by id in the activity's current list, and the outcome is reported to the callback as
 * RESULT_SUCCESS or RESULT_FAILURE.
 */
package com.zomato.library.locations.address.ui

import android.content.Intent

/** Shares a saved address of [activity] (its alias and text) through the system share sheet. */
class AddressShareHandler(private val activity: UserAddressesActivity) {

    interface Callback {
        fun onShareResult(result: String)
    }

    fun shareAddress(addressId: Int?, callback: Callback) {
        // Takes the first match. A null [addressId] also matches a null entry in the list, which
        // then ends as a failure.
        val address = activity.addresses.firstOrNull { it?.id == addressId }
        if (address == null) {
            callback.onShareResult(RESULT_FAILURE)
            return
        }
        // Null parts are dropped, so an address with only an alias shares just the alias, with no
        // trailing newline.
        val text = listOfNotNull(address.alias, address.addressText).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
        // Success means only that the chooser was opened, not that anything was shared.
        callback.onShareResult(RESULT_SUCCESS)
    }

    companion object {
        const val RESULT_SUCCESS = "success"
        const val RESULT_FAILURE = "failure"
    }
}
