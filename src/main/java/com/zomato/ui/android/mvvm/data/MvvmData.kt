package com.zomato.ui.android.mvvm.data

/** Data a data-binding layout is bound to. */
interface MvvmData
