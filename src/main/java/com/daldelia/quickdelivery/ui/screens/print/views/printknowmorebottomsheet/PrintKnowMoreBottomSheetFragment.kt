package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet telling more about the print service; its close button dismisses it. */
class PrintKnowMoreBottomSheetFragment : BottomSheetDialogFragment()
