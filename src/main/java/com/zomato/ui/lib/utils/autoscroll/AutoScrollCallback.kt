package com.zomato.ui.lib.utils.autoscroll

/**
 * Marks a screen that is called back while its list scrolls by itself.
 */
interface AutoScrollCallback
