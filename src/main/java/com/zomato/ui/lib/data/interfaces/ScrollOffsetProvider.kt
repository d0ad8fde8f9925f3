package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that keeps the scroll offset of its app bar. No caller invokes a member through this type, so it declares none.
 */
interface ScrollOffsetProvider
