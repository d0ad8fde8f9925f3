package com.zomato.android.zcommons.utils

/** Event bus key: an action sheet reported an action. */
object ActionSheetEvent
