package com.zomato.android.zcommons.baseinterface

/** Told when the soft keyboard comes up or goes down over a page. */
interface KeyboardVisibilityListener {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}
