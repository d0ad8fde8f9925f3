package com.daldelia.quickdelivery.ui.screens.alternatives.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet offering alternatives to an unavailable quick-delivery product; its close button dismisses it. */
class AlternativesBottomSheet : BottomSheetDialogFragment()
