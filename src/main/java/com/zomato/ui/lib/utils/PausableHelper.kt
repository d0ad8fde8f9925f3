package com.zomato.ui.lib.utils

/**
 * Marks a helper whose work pauses with its screen. No caller invokes a member through this type, so
 * it declares none.
 */
interface PausableHelper
