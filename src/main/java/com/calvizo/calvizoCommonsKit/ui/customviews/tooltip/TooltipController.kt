package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.widget.PopupWindow

/** A tooltip shown in [popupWindow] next to its anchor view. */
class TooltipController(
    val popupWindow: PopupWindow,
)
