package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import android.view.View

/** The message of an error or empty state and what its button does (retry, usually). */
data class LoadingErrorStateData(
    val message: String? = null,
    val buttonText: String? = null,
    val clickListener: View.OnClickListener? = null,
)
