/*
 * Hosts a referral page. It builds the view model with the intent's init model, wires its live
 * data to the overlay, the page fragment and the screen, and starts the page once. Content comes
 * either from the intent, set straight into the page live data, or from a request shown behind a
 * loader overlay. A collected coupon's answer opens another instance of this activity carrying
 * that answer, so the new instance skips the request.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralRepository
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The referral page of a brand ("init_model": [BrandReferralInitModel]); its content comes with the
 * intent ("page_content") after a coupon is collected, otherwise it is loaded.
 */
class BrandReferralActivity : ZToolBarActivity() {

    companion object {
        const val INIT_MODEL = "init_model"
        const val PAGE_CONTENT = "page_content"
        /**
         * Tag the page fragment is added under and later looked up by, both for loader updates and
         * to avoid adding the page twice.
         */
        const val FRAGMENT_TAG = "BrandReferralFragment"
    }

    var viewModel: BrandReferralViewModel? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    val overlay: NitroOverlay<NitroOverlayData>? get() = nitroOverlay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_referral)
        nitroOverlay = findViewById(R.id.overlay)
        // A missing or differently typed extra gives null, which the request then sends as an
        // empty type and empty params.
        val initModel = intent.getSerializableExtra(INIT_MODEL) as? BrandReferralInitModel
        // ViewModelProvider keeps one view model per activity across configuration changes, so a
        // page already loaded is not fetched again.
        val vm = ViewModelProvider(this, BrandReferralViewModel.Factory(BrandReferralRepository(), initModel))
            .get(BrandReferralViewModel::class.java)
        viewModel = vm
        nitroOverlay?.setOverlayClickInterface(BrandReferralRetryListener(this))
        vm.overlayLD.observe(this, MultiTypeObserver(this, 0))
        vm.pageLD.observe(this, MultiTypeObserver2(this, 0))
        // Each message is shown at most once. Empty messages are never shown, and nothing is shown
        // while the activity is finishing or destroyed.
        vm.toastLD.observe(this) { event ->
            event.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let {
                if (!isFinishing && !isDestroyed) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        vm.actionLD.observe(this) { event -> event.getContentIfNotHandled()?.let { ActionClickHelper.resolveActionItem(it, this) } }
        vm.collectedLD.observe(this) { event -> event.getContentIfNotHandled()?.let { openCollected(it) } }
        // Forwarded to the page fragment found by tag; while no fragment is attached, the update
        // is dropped.
        vm.updateButtonLD.observe(this) { model ->
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BrandReferralFragment)?.updateButton(model)
        }

        // Loads only on a fresh start. A set overlay means a request already ran, and a found
        // fragment means the page is already shown.
        if (vm.overlayLD.value == null && supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val content = intent.getSerializableExtra(PAGE_CONTENT) as? BrandReferralResponse
            // Content from the intent goes straight into the page live data, so no request is made
            // and no loader overlay appears.
            if (content != null) vm.pageLD.value = content else vm.fetchData()
        }
    }

    /**
     * commitNow replaces the page synchronously, so a tag lookup right afterwards finds the new
     * fragment.
     */
    fun showPageContent(response: BrandReferralResponse) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BrandReferralFragment.newInstance(response), FRAGMENT_TAG)
            .commitNow()
    }

    /** The page of a collected coupon opens as a new referral page. */
    private fun openCollected(response: BrandReferralResponse) {
        // The new instance finds PAGE_CONTENT in its intent and shows that answer without
        // fetching.
        startActivity(
            Intent(this, BrandReferralActivity::class.java)
                .putExtra(INIT_MODEL, BrandReferralInitModel(BrandReferralViewModel.TYPE_COLLECT))
                .putExtra(PAGE_CONTENT, response)
        )
    }
}
