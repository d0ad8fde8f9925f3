package com.zomato.ui.atomiclib.utils

/**
 * Marks a helper a screen keeps for its views.
 */
interface ViewHelper
