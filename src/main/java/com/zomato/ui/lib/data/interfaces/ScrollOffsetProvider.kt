package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that keeps the scroll offset of its app bar.
 */
interface ScrollOffsetProvider
