package com.zomato.ui.lib.utils

/** An activity whose pages show an information strip. */
interface InformationStripHost
