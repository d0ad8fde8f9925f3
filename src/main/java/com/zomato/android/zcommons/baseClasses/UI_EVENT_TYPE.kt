package com.zomato.android.zcommons.baseClasses

/** A lifecycle moment of a UI component, as logged for UI event tracking. */
enum class UI_EVENT_TYPE {
    ON_CREATE_START,
    ON_CREATE_END,
    ON_RESUME_REACHED,
    ATTACHED,
    DETACHED,
    RESUMED,
    PAUSED
}
