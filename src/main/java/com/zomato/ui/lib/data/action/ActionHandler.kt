package com.zomato.ui.lib.data.action

/**
 * Marks a screen that handles the actions its snippets raise. No caller invokes a member through this type, so it declares none.
 */
interface ActionHandler
