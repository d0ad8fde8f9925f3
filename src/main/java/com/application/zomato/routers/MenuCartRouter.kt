/*
 * Builds intents for the restaurant menu and cart screen from a weakly held activity, copying
 * tracking and context extras from that activity's own launch intent. openMenuPage nests a
 * DINING-flow intent, built by buildMenuCartIntent, inside the extras of a MENU-flow intent. It
 * then starts home plus that intent as one stack and finishes the current activity. When the weak
 * reference is already cleared, buildMenuCartIntent returns null and openMenuPage starts nothing.
 */
package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.perftrack.PerfTracker
import java.lang.ref.WeakReference

class MenuCartRouter(
    val activityRef: WeakReference<BaseAppCompactActivity>
) {

    /**
     * Null when the activity has been collected or its intent carries no extras, so every caller
     * guards against null.
     */
    fun getActivityExtras(): Bundle? {
        return activityRef.get()?.intent?.extras
    }

    /**
     * Writes into the caller's bundle in place, then hands that same bundle to the created intent.
     */
    fun buildMenuCartIntent(res_id: Int, bundle: Bundle): Intent? {

        // Build context initiation bundle
        bundle.putString("Source", "DeepLinkRouter")
        bundle.putInt("res_id", res_id)

        // These defaults hold unless the activity's own extras supply the same keys below.
        bundle.putString("trigger_identifier", "external")
        bundle.putString("trigger_page", "deeplink")

        // Keys are copied whenever present, since containsKey is checked rather than the value, so
        // a stored null replaces the default.
        getActivityExtras()?.let {
            if (it.containsKey("trigger_identifier")) {
                bundle.putString(
                    "trigger_identifier",
                    it.getString("trigger_identifier")
                )
            }
            if (it.containsKey("trigger_page")) {
                bundle.putString(
                    "trigger_page",
                    it.getString("trigger_page")
                )
            }
            if (it.containsKey("event_type")) {
                bundle.putString(
                    "event_type",
                    it.getString("event_type")
                )
            }
        }

        // The image URL is copied only alongside a non-null title; with the default argument, a
        // missing URL is written as an empty string.
        val activityExtras = getActivityExtras()
        if (activityExtras != null) {
            if (activityExtras.getString("key_snippet_title") != null) {
                bundle.putString(
                    "key_snippet_title",
                    activityExtras.getString("key_snippet_title", "")
                );

                val snippetImageUrl = activityExtras.getString("key_snippet_image_url", "");
                if (snippetImageUrl != null) {
                    bundle.putString(
                        "key_snippet_image_url",
                        snippetImageUrl
                    );
                }

            }
        }

        // Carries the activity's Restaurant object over unchanged when one was passed in.
        if (activityExtras != null && activityExtras.containsKey("Restaurant")) {
            bundle.putSerializable(
                "Restaurant",
                activityExtras.getSerializable("Restaurant")
            )
        }

        if (activityExtras != null && activityExtras.getString("key_interaction_source") != null) {
            bundle.putString(
                "key_interaction_source",
                activityExtras.getString("key_interaction_source")
            )
        }

        // Yields null if the activity is gone, and the prepared bundle is then dropped.
        return activityRef.get()?.let {
            val intent = ResMenuCartActivity.createIntent(
                it.baseContext,
                bundle,
                res_id,
                ResMenuInitModel.Flow.DINING,
                null
            )
            // The same bundle is also attached under "Init", in addition to whatever createIntent
            // puts into the intent.
            intent.putExtra("Init", bundle)
            return@let intent
        }
    }

    /**
     * An item is preselected only when itemKey is non-null and itemId is not -1; its id is stored
     * under the key named by itemKey.
     */
    fun openMenuPage(res_id: Int, itemKey: String?, itemId: Int, expressIds: Array<String?>?, queryParam: String?) {
        try {
            val extras = Bundle()
            extras.putString("Source", "Router")
            extras.putInt("res_id", res_id)
            if (itemKey != null && itemId != -1) {
                extras.putInt(itemKey, itemId)
            }
            if (expressIds != null) {
                extras.putStringArray("expressItem", expressIds)
            }
            // This entry point always asks for express mode, delivery rather than pickup, and
            // bottom-sheet presentation.
            extras.putString("preferred_mode", "express")
            extras.putBoolean("is_pickup", false)
            extras.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            getActivityExtras()?.let {
                if (it.getString("key_interaction_source") != null) {
                    extras.putString(
                        "key_interaction_source",
                        it.getString("key_interaction_source")
                    )
                }
                if (it.getString("key_interaction_deeplink_params") != null) {
                    extras.putString(
                        "key_interaction_deeplink_params",
                        it.getString("key_interaction_deeplink_params")
                    )
                }
                // getBoolean defaults to false, so isSourceAerobar is copied only when it is true.
                if (it.getBoolean("isSourceAerobar")) {
                    extras.putBoolean(
                        "isSourceAerobar",
                        it.getBoolean("isSourceAerobar", false)
                    )
                }
            }
            // The nested intent's bundle carries only the bundle context and the query param; the
            // resulting intent, possibly null, goes under EXTRA_INTENT.
            val context = Bundle()
            context.putString("bundleContext", "OrderOnline")
            context.putString("query_param", queryParam)
            extras.putParcelable(Intent.EXTRA_INTENT, buildMenuCartIntent(res_id, context))
            extras.putString(ZUtil.PERFORMANCE_ID, queryParam)
            // Tracking starts before launch, and queryParam doubles as the performance id stored
            // just above.
            PerfTracker.onStart("open_menu_page")
            activityRef.get()?.let {
                val inIntent = ResMenuCartActivity.createIntent(
                    it.baseContext,
                    extras,
                    res_id,
                    ResMenuInitModel.Flow.MENU,
                    null
                )

                // Home goes first with CLEAR_TOP and SINGLE_TOP, so the menu sits above an
                // existing home instance and back returns there.
                val intent = Intent(activityRef.get(), HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activityRef.get()?.startActivities(
                    arrayOf(
                        intent,
                        inIntent
                    )
                )
                activityRef.get()?.finish()
            }
        } catch (exception: Exception) {
            // Any exception while building or launching is logged and swallowed; the caller gets
            // no signal.
            CrashLogger.logException(exception)
        }
    }
}
