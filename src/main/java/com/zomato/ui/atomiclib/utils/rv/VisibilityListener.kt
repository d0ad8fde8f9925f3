/*
 * Callback that reports a visibility change as a single boolean.
 */
package com.zomato.ui.atomiclib.utils.rv

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
