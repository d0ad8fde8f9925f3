package com.library.zomato.jumbo2.tables

/** Jumbo's table of the menu's AR view events. */
class MenuARMetrics : TrackingTable {

    enum class EventName {
        EVENT_WINDOW_ERROR_TAP,
        EVENT_SHARE,
        EVENT_DOWNLOAD_IMPRESSION,
        EVENT_CAMERA_ACCESS_IMPRESSION,
        EVENT_AR_BACK_BUTTON_PRESS,
    }

    enum class PopupActionType {
        POPUP_ACTION_TYPE_TAP,
    }
}
