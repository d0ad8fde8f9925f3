package com.zomato.ui.android.mvvm.recyclerview

/** The screen a recycler view adapter's rows report to. */
interface RvItem
