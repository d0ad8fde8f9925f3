package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that is a screen of the ui library's pages.
 */
interface ScreenInterface
