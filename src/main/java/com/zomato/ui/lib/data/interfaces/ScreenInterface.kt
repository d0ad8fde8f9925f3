package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that is a screen of the ui library's pages. No caller invokes a member through this type, so it declares none.
 */
interface ScreenInterface
