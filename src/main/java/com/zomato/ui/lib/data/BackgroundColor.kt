package com.zomato.ui.lib.data

/** The background colour a decoration provider gives a list row. */
interface BackgroundColor
