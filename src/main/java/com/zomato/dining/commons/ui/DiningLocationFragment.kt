package com.zomato.dining.commons.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.json.JSONObject

/**
 * Base of the dining pages that sit on the user's location (the dining search, the dining map):
 * a page with a location bar ([shouldShowLocationBar], shown in [getLocationContainer]) opens the
 * location search from it; each page names the source it searches from. Click actions run through
 * the dining handler ("DiningSdk").
 */
abstract class DiningLocationFragment : BaseCommonsKitLazyStubFragment() {

    override val commonsTag: String? = "DiningSdk"

    /** The source the page's location search reports. */
    abstract fun getLocationSearchSource(): LocationSearchSource

    /** The name the page's location events carry. */
    open fun getSourceName(source: LocationSearchSource?): String = source?.source ?: ""

    open fun shouldShowLocationBar(): Boolean = true

    /** The view holding the page's location bar; none by default. */
    open fun getLocationContainer(): FrameLayout? = null

    /** Opens the location search; pages with a location bar open theirs here. */
    open fun navigateToLocationSearch(isRevision: Boolean) {}

    open fun showSomethingWentWrongDialog() {
        val context = context ?: return
        Toast.makeText(context, R.string.dining_error_generic, Toast.LENGTH_SHORT).show()
    }

    open fun showLocationPermissionDialog() {}

    /** Reports that the location search opened from this page. */
    fun trackLocationSearchOpened(source: String, sessionId: String?) {
        Jumbo.trackEvent(
            "location", "location_search_opened",
            JSONObject().put("source", source).put("session_id", sessionId ?: "")
        )
    }

    /** The location bar, when the page shows one, opens the location search. */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        if (shouldShowLocationBar()) {
            getLocationContainer()?.setOnClickListener { navigateToLocationSearch(false) }
        }
    }

    companion object {
        /** A tap on an icon of the location bar: tracked, then its action runs on the page. */
        @JvmStatic
        fun handleActionClick(fragment: DiningLocationFragment, iconData: IconData, actionItemData: ActionItemData) {
            AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(iconData)
            fragment.handleClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }
}
