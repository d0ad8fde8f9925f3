package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** Events of the menu page, sent to Jumbo as "menu" events. */
object MenuTrackingHelper {

    private const val EVENT_TYPE = "menu"

    /** The menu header of restaurant [resId] went through [transition] (e.g. "ExpandToCollapse"). */
    @JvmStatic
    fun trackStateTransition(resId: Int?, transition: String) =
        Jumbo.trackEvent(EVENT_TYPE, "state_transition", JSONObject().put("res_id", resId).put("transition", transition))

    /** The "show similar restaurants" button of restaurant [resId] was tapped while [state] ("Collapsed" or "Expanded"). */
    @JvmStatic
    fun trackShowSimilarResButtonClicked(resId: Int?, state: String) =
        Jumbo.trackEvent(EVENT_TYPE, "show_similar_res_clicked", JSONObject().put("res_id", resId).put("state", state))
}
