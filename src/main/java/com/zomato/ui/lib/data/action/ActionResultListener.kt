package com.zomato.ui.lib.data.action

/**
 * Marks a screen told of the results of the actions it started. No caller invokes a member through this type, so it declares none.
 */
interface ActionResultListener
