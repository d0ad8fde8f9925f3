package com.zomato.android.zcommons.utils

/** Event bus key: a click action was performed. */
object ActionEventKey
