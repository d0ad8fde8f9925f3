package com.calvizo.calvizoCommonsKit.ui.popup

import androidx.fragment.app.DialogFragment

/** Base of the widgetised kit's pop-ups; their close buttons dismiss its dialog. */
open class CalvizoDialogFragment : DialogFragment()
