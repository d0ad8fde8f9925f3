package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that listens to its snippets' data interface. No caller invokes a member through this type, so it declares none.
 */
interface DataInterfaceListener
