package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The print flow's sheet for picking the file to upload; its close button dismisses it. */
class UploadFileBottomSheetFragment : BottomSheetDialogFragment()
