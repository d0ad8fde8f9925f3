package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility of the suggestion list: a new list of suggestions is not announced as a whole
 * (each row is read when focused), so talkback does not read every row each time the query changes.
 */
class SearchAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        if (eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) return
        super.sendAccessibilityEvent(host, eventType)
    }
}
