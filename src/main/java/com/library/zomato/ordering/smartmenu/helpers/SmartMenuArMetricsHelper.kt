package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuARMetrics
import org.json.JSONObject

/** The menu's AR view events, sent to Jumbo as "ar_menu" events (an absent value is left out). */
object SmartMenuArMetricsHelper {

    private const val EVENT_TYPE = "ar_menu"

    /** [eventName] happened on the AR menu of restaurant [cardId]. */
    @JvmStatic
    fun trackArEvent(eventName: MenuARMetrics.EventName, cardId: Any?) =
        Jumbo.trackEvent(EVENT_TYPE, eventName.name, JSONObject().put("res_id", cardId))

    /** [eventName] happened on model [modelId] ([arId]) of AR session [sessionId], restaurant [cardId]. */
    @JvmStatic
    fun trackArEvent(eventName: MenuARMetrics.EventName, cardId: Any?, sessionId: String?, modelId: String?, arId: String?) =
        Jumbo.trackEvent(
            EVENT_TYPE, eventName.name,
            JSONObject().put("res_id", cardId).put("session_id", sessionId).put("model_id", modelId).put("ar_id", arId)
        )

    /** The dish [itemId] ([menuName], of [categoryName]) was shown in the AR view of restaurant [resId]. */
    @JvmStatic
    fun trackMenuItem(resId: Any?, itemId: String?, menuName: String?, categoryName: String?) =
        Jumbo.trackEvent(
            EVENT_TYPE, "menu_item",
            JSONObject().put("res_id", resId).put("item_id", itemId).put("menu_name", menuName).put("category_name", categoryName)
        )

    /** The AR popup of restaurant [resId] was acted on ([actionType]). */
    @JvmStatic
    fun trackPopupAction(resId: Any?, actionType: MenuARMetrics.PopupActionType) =
        Jumbo.trackEvent(EVENT_TYPE, "popup_action", JSONObject().put("res_id", resId).put("action_type", actionType.name))
}
