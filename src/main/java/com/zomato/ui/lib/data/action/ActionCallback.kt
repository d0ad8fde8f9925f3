package com.zomato.ui.lib.data.action

/**
 * Marks a screen called back when an action of its snippets completes. No caller invokes a member through this type, so it declares none.
 */
interface ActionCallback
