package com.zomato.ui.lib.utils

/**
 * Marks a helper whose work pauses with its screen.
 */
interface PausableHelper
