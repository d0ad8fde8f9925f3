package com.zomato.ui.lib.data.interfaces

/**
 * Marks a screen that hands out the data of its snippets. No caller invokes a member through this type, so it declares none.
 */
interface DataInterface
