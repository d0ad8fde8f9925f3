package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that hands out the data of its snippets.
 */
interface DataInterface
