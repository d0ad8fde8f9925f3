package com.zomato.android.zcommons.genericbottomsheet

/** A fragment that opens generic bottom sheets as its children and takes back their results. */
interface GenericBottomSheetInteraction : GenericBottomSheetListener
