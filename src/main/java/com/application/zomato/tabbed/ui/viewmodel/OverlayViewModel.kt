package com.application.zomato.tabbed.ui.viewmodel

import androidx.lifecycle.ViewModel

/** The overlay of a tabbed page (TabbedOverlayBinding): its retry click loads the page again ([onRetry]). */
class OverlayViewModel(private val onRetry: () -> Unit) : ViewModel() {

    fun onRetryClicked() = onRetry()
}
