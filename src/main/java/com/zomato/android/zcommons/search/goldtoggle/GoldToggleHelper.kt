package com.zomato.android.zcommons.search.goldtoggle

import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.helpers.BasePreferencesManager
import org.json.JSONObject

/** The gold mode the user chose, kept in the "gold_mode_status" preference, and its tracking. */
object GoldToggleHelper {

    const val GOLD_MODE_STATUS = "gold_mode_status"

    fun isGoldModeOn(): Boolean = BasePreferencesManager.getBoolean(GOLD_MODE_STATUS, false)

    /** Reports that a page's toggle took the gold mode changed elsewhere ([isOn]). */
    fun trackGoldModeSynced(searchId: String?, source: String?, isOn: Boolean) {
        Jumbo.trackEvent(
            "gold_toggle", "gold_mode_synced",
            JSONObject().put("search_id", searchId ?: "").put("source", source ?: "").put("is_on", isOn)
        )
    }
}
