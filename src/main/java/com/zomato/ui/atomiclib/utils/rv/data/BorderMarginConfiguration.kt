package com.zomato.ui.atomiclib.utils.rv.data

/**
 * How a list draws a row's border and margins; a page's curation sets it on the rows. No caller
 * reads a member through this type, so it declares none.
 */
interface BorderMarginConfiguration
