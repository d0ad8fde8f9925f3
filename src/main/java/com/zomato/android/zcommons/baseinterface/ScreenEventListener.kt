package com.zomato.android.zcommons.baseinterface

/** A page told when it becomes visible to the user or stops being visible. */
interface ScreenEventListener {
    fun onUserVisibilityChanged(isVisible: Boolean) {}
}
