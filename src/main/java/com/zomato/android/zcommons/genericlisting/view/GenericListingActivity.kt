/*
 * Hosts one GenericListingFragment. newIntent packs the page's url, params, header, colour, source
 * and flag as extras. onCreate hands that whole extras bundle to the fragment as its arguments. A
 * fragment lifecycle callback, registered before the fragment is added, ties the page's title from
 * its view model to the header. onListingEvent closes the activity.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * The page that shows one [GenericListingFragment]: the server page at a URL, with its query
 * params, post body, header and colour; the page's host events close it.
 */
class GenericListingActivity : ZToolBarActivity(), GenericListingHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_listing)
        // The page's answer names its title (header_title): shown when the opener handed no header of its own.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Called for every fragment view this manager creates, including views recreated after
            // a configuration change; other fragment types are skipped. Registered with false, so
            // child fragments are not seen.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val listing = f as? GenericListingFragment ?: return
                // Observes with the fragment's view lifecycle, so the observer goes away with that
                // view. A null viewModel or headerLD leaves the header as it is.
                listing.viewModel?.headerLD?.observe(listing.viewLifecycleOwner) { title ->
                    if (title != null && listing.headerData?.title == null) listing.setHeaderData(HeaderData(title = title))
                }
            }
        }, false)
        // Adds the fragment only on first creation; after recreation the FragmentManager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Passes the same extras keys given by newIntent; the bundle is null when the activity
            // was started without extras.
            val fragment = GenericListingFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.generic_listing_container, fragment, GenericListingFragment::class.java.simpleName)
                .commit()
        }
    }

    /**
     * Every host event, whatever it carries, finishes the page.
     */
    override fun onListingEvent() {
        finish()
    }

    companion object {
        /**
         * Only the source key is a public constant; the other extras keys appear as literals in
         * newIntent.
         */
        const val KEY_SOURCE = "source"

        /** The intent that opens the listing page; null arguments are left out. */
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String?,
            queryParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColor: ColorData?,
            source: String?,
            isV18: Boolean?
        ): Intent = Intent(context, GenericListingActivity::class.java).apply {
            // Each extra is put only when non-null, so the reader finds the key missing rather
            // than holding null.
            url?.let { putExtra("GENERIC_URL", it) }
            queryParams?.let { putExtra("GENERIC_QUERY_PARAMS", it) }
            headerData?.let { putExtra("HEADER_DATA", it) }
            postBody?.let { putExtra("GENERIC_POST_BODY", it) }
            bgColor?.let { putExtra("BG_COLOR_DATA", it) }
            source?.let { putExtra(KEY_SOURCE, it) }
            // isV18 is stored as a boolean only when given; otherwise the reader falls back to its
            // own default.
            isV18?.let { putExtra("IS_V18", it) }
        }

        /** Opens the listing page over [activity]; nothing happens without one. */
        @JvmStatic
        fun openListing(
            activity: Activity?,
            url: String?,
            queryParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColor: ColorData?,
            source: String?,
            isV18: Boolean?
        ) {
            // Without an activity there is no context to start from, so the call does nothing.
            activity ?: return
            activity.startActivity(newIntent(activity, url, queryParams, headerData, postBody, bgColor, source, isV18))
        }

        /** Same as [openListing]. */
        @JvmStatic
        fun start(
            activity: Activity?,
            url: String?,
            queryParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColor: ColorData?,
            source: String?,
            isV18: Boolean?
        ) = openListing(activity, url, queryParams, headerData, postBody, bgColor, source, isV18)
    }
}
