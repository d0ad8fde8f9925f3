package com.zomato.ui.lib.data.action

/**
 * Marks a screen that is told when an action it started has completed. No caller invokes a member through this type, so it declares none.
 */
interface ActionCompletionListener
