package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState

/** A page's load state as its overlay shows it. */
data class LoadingErrorOverlayDataType(
    val state: LoadingErrorState,
    val apiRequestType: ApiRequestType = ApiRequestType.DEFAULT,
    val stateData: LoadingErrorStateData? = null,
)
