package com.zomato.android.zcommons.baseClasses

/** A fragment shown as a top level tab of the home screen. */
interface TabFragment
