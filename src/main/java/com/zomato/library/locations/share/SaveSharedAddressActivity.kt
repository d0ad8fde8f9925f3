/*
 * Shows a bottom sheet for saving an address identified by a shared hash. createIntent stores the
 * hash under address_hash. onCreate builds the list with its renderers, passes the hash to the
 * view model, sets click dispatchers and subscribes dispatch observers to the view model's
 * LiveData. The view model reads through one repository in SaveSharedAddressRepoProvider, which
 * later instances reuse.
 */
package com.zomato.library.locations.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.camera.view.DispatchingObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.application.zomato.language.sideProfile.ClickDispatcher
import com.application.zomato.newRestaurant.view.ObserverDispatcher
import com.application.zomato.phoneverification.view.ClickDispatchListener
import com.application.zomato.subscription.view.ActionClickListener
import com.application.zomato.tabbed.home.ResultDispatcher
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.databinding.ActivitySaveShareAddressBinding
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetVR

class SaveSharedAddressActivity : ZToolBarActivity() {
    var binding: ActivitySaveShareAddressBinding?=null
    var adapter: UniversalAdapter?= null

    /**
     * First accessed in onCreate while the renderers are built, so the view model exists before
     * the hash is passed in or any observer is registered.
     */
    val viewModel : SaveSharedAddressViewModel by lazy {
        // The shared repository is created on first use
        if (SaveSharedAddressRepoProvider.repo == null) {
            // Kept in a shared holder, so later activities reuse this repo and its fetcher rather
            // than building new ones.
            SaveSharedAddressRepoProvider.repo = SaveSharedAddressRepo(SaveSharedAddressDataFetcher())
        }
        ViewModelProvider(
            this,
            SaveSharedAddressViewModel.Factory(SaveSharedAddressRepoProvider.repo!!)
        ).get(SaveSharedAddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the window and the views created
        // afterwards.
        setTheme(R.style.AppTheme_BackgroundDim)
        super.onCreate(savedInstanceState)


        binding = ActivitySaveShareAddressBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        AtomicViewUtils.setCornerRadius(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, binding?.bottomSheetContainer)

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@SaveSharedAddressActivity)
            adapter = UniversalAdapter(
                mutableListOf<Any>(
                    SeparatorVR(),
                    LocationHeaderV3VR(viewModel),
                    AddressFieldVR(viewModel, this@SaveSharedAddressActivity),
                    ActionSnippetVR(viewModel)
                )
            ).also {
                // Inside apply, adapter names the RecyclerView property, so the new adapter is
                // also copied into the activity field here.
                this@SaveSharedAddressActivity.adapter = it
            }
        }
        binding?.recyclerView?.addItemDecoration(SaveSharedAddressItemDecoration())

        // Same key that createIntent writes; without the extra, onAddressHashReceived is not
        // called.
        val hash = intent.getStringExtra("address_hash")
        hash?.let { viewModel.onAddressHashReceived(it) }

        // Each click goes through a dispatcher that holds this activity and an integer code.
        binding?.rootContainer?.setOnClickListener(ClickDispatcher(this, 29))
        binding?.closeButton?.setOnClickListener(ActionClickListener(this, 25))
        binding?.btnSaveAddress?.setOnClickListener(ClickDispatchListener(this, 22))

        // Observers are bound to this activity's lifecycle, so they get updates only while it is
        // at least started and are removed when it is destroyed.
        viewModel.fields.observe(this, ObserverDispatcher(this, 26))
        viewModel.event.observe(this, ResultDispatcher(this, 21))
        viewModel.fieldsLoadingState.observe(this, ObserverDispatcher4(this, 21))
        viewModel.buttonText.observe(this, ActionSheetObserver2(this, 16))
        viewModel.headerTitle.observe(this, DispatchingObserver(this, 20))
    }


    companion object {
        /**
         * Builds the intent that opens this screen; onCreate reads the hash back under the same
         * key.
         */
        fun createIntent(context : Context, hash: String) : Intent {
            return Intent(context, SaveSharedAddressActivity::class.java).apply{
                putExtra("address_hash", hash)
            }
        }
    }
}
