/*
 * Holds a layout id; the body-declared tag is left out of equals, hashCode and copy.
 */
package com.daldelia.quickdelivery.ui.screens.feed.models

data class WidgetConfig(
    val layoutId: String?
) {
    var tag: String? = null
}
