package com.daldelia.quickdelivery.common.custom

import android.view.View

/** A zoomed copy of a view ([zoomableView]) shown over the page while [placeholderView] keeps its place. */
class ZoomHelper {

    var zoomableView: View? = null

    var placeholderView: View? = null

    /** Ends the zoom: the placeholder shows again and both views are let go. */
    fun reset() {
        placeholderView?.visibility = View.VISIBLE
        zoomableView = null
        placeholderView = null
    }
}
