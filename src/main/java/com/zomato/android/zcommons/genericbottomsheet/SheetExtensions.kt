package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Dismisses the sheet, allowing a later dismiss when [canDismiss] (see [BaseGenericBottomSheet.dismissSheet]). */
fun BaseGenericBottomSheet.dismissSheet(canDismiss: Boolean) =
    BaseGenericBottomSheet.dismissSheet(this, canDismiss)

fun BaseGenericBottomSheet.getRecyclerView(): RecyclerView = recyclerView

/** The sheet's snackbar text. */
val BaseGenericBottomSheet.bottomSheetSnackbar: ZTextView
    get() = snackbar
