package com.daldelia.quickdelivery.ui.screens.pdp.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A quick-delivery product's details page shown as a sheet; its close button dismisses it. */
class PDPBottomSheetFragment : BottomSheetDialogFragment()
