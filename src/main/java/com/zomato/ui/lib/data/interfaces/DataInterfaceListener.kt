package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that listens to its snippets' data interface.
 */
interface DataInterfaceListener
