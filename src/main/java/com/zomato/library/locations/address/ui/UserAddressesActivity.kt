/*
 * Shows the user's saved addresses in a list under an add button and keeps them in step with the
 * server. reloadAddresses fetches the saved locations, maps each one to a [UserAddress], stores
 * the list in [addresses] and gives the adapter one row per address. Saving in the address form
 * returns RESULT_OK under [REQUEST_ADD_ADDRESS], which triggers a reload. The activity passes
 * itself as the adapter's interaction and host. It also opens the delivery instructions page over
 * the list and owns the share handler that reads [addresses].
 */
package com.zomato.library.locations.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.address.v2.network.LocationsApi
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The address book: the user's saved addresses from the server, one row each. The "Add address"
 * button above the list opens the address form; the list reloads when the form saved one.
 */
class UserAddressesActivity : ZToolBarActivity(), UserAddressesAdapter.Interaction, UserAddressesAdapter.Host,
    UserAddressesAdapter.AddressHost, UserAddressesAdapter.AddressActionListener {

    /**
     * The activity implements the adapter's interfaces and passes itself as their implementation.
     */
    val adapter = UserAddressesAdapter(this)

    /** The saved addresses shown, in the server's order. */
    var addresses: List<UserAddress?> = emptyList()
        /**
         * Only reloadAddresses replaces the list, so it always matches the rows last given to the
         * adapter.
         */
        private set

    /** The rows of the list. */
    val items: List<Any>
        get() = adapter.items

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Spacing on the sides only; the list has no top or bottom padding.
        val side = resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
        list.setPadding(side, 0, side, 0)
        val add = Button(this)
        add.text = getString(com.application.zomato.R.string.location_add_address)
        // The add button's taps go through this dispatcher.
        add.setOnClickListener(ClickDispatcher2(this, 22))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(add)
            addView(list)
        })
        // Loaded on every onCreate, including after recreation.
        reloadAddresses()
    }

    /** Fetches the saved addresses again and shows them. */
    fun reloadAddresses() {
        CommonsKitHelper.getService(LocationsApi::class.java)
            .getSavedLocations(NetworkUtils.getVersionMap(), 0)
            .enqueue(object : Callback<LocationSearchResponse> {
                override fun onResponse(call: Call<LocationSearchResponse>, response: Response<LocationSearchResponse>) {
                    // A reply that arrives after the activity began finishing is ignored, so no
                    // rows or toast are set on a closing screen.
                    if (isFinishing) return
                    // A response without a body, such as an error status, gives an empty list and
                    // clears the rows shown.
                    val locations = response.body()?.locations.orEmpty()
                    // The alias falls back to the entity title, and the text to the display
                    // subtitle. For example, a location with no alias and title "Home" shows as
                    // "Home".
                    val saved = locations.map {
                        UserAddress(it.addressId, it.locationAlias ?: it.entityTitle, it.entitySubtitle ?: it.displaySubtitle, it.entityLatitude, it.entityLongitude)
                    }
                    addresses = saved
                    // Rows and locations share their index, so row i takes the click action of
                    // locations[i].
                    adapter.setItems(saved.mapIndexed { i, address -> UserAddressItem(address, clickActionData = locations[i].clickActionData) })
                }

                override fun onFailure(call: Call<LocationSearchResponse>, t: Throwable) {
                    if (isFinishing) return
                    // On failure, the rows and [addresses] stay as they were and only a toast is
                    // shown.
                    Toast.makeText(this@UserAddressesActivity, com.application.zomato.R.string.location_error_try_again, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onAddAddressClicked() {
        // The request code lets onActivityResult tell this form's result from others.
        AddressFormActivity.start(this, AddressFormInitModel(), REQUEST_ADD_ADDRESS)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A form closed without saving returns no RESULT_OK and causes no reload.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == Activity.RESULT_OK) reloadAddresses()
    }

    /** A row's delivery instructions action: the delivery instructions page of its address opens over the list. */
    fun handleDeliveryInstructionItemClick(action: DeliveryInstructionAction) {
        // The action goes to the page as a serializable argument under the key the page defines.
        val page = InstructionsFragment().apply { arguments = Bundle().apply { putSerializable(InstructionsFragment.ARG_ACTION, action) } }
        // Added over the content view and put on the back stack, so Back removes the page and
        // shows the list again.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page, INSTRUCTIONS_TAG)
            .addToBackStack(INSTRUCTIONS_TAG)
            .commit()
    }

    companion object {
        /**
         * The same code must be used for start and in onActivityResult, or saved addresses will
         * not reload the list.
         */
        const val REQUEST_ADD_ADDRESS = 101
        const val INSTRUCTIONS_TAG = "InstructionsFragment"
    }

    /** Shares the saved addresses from the list. */
    val addressShareHandler: AddressShareHandler by lazy { AddressShareHandler(this) }
}
