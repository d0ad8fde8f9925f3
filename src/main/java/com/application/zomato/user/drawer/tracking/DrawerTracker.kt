package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingData

/** Records the side drawer's clicks in Jumbo: which part was tapped and what it said. */
object DrawerTracker {
    @JvmStatic
    fun trackItemClicked(title: String) = record("drawer_item_clicked", title, null)

    /** A tap on the drawer's [section] ("header"...), with the value it carried if any. */
    @JvmStatic
    fun trackDrawerClick(section: String, value: String?) = record("drawer_clicked", section, value)

    @JvmStatic
    fun trackBottomButtonClick(text: String) = record("drawer_bottom_button_clicked", text, null)

    private fun record(eventName: String, var1: String?, var2: String?) {
        val builder = TrackingData.Builder()
        builder.eventName = eventName
        builder.var1 = var1
        builder.var2 = var2
        Jumbo.recordEvent(builder.build())
    }
}
