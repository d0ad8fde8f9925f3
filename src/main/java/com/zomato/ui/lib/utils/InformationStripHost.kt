package com.zomato.ui.lib.utils

/** Stand-in: an activity whose pages show an information strip. */
interface InformationStripHost
