package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that tells its rows when they are completely visible. No caller invokes a member through this type, so it declares none.
 */
interface CompletelyVisibleItemNotifier
