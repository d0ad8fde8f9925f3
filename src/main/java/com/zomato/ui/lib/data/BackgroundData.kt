package com.zomato.ui.lib.data

/** The background (colour, image) a decoration provider gives a list row. */
interface BackgroundData
