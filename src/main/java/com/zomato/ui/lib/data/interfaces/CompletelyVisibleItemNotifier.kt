package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that tells its rows when they are completely visible.
 */
interface CompletelyVisibleItemNotifier
