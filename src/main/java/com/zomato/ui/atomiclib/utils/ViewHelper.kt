package com.zomato.ui.atomiclib.utils

/**
 * Marks a helper a screen keeps for its views. No caller invokes a member through this type, so it
 * declares none.
 */
interface ViewHelper
