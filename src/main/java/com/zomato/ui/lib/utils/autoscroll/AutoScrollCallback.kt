package com.zomato.ui.lib.utils.autoscroll

/**
 * Marks a screen that is called back while its list scrolls by itself. No caller invokes a member
 * through this type, so it declares none.
 */
interface AutoScrollCallback
