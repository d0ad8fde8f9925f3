package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR

/** The separator row renderer under the name the restaurant and drawer lists use. */
typealias SeperatorItemVR = SeparatorVR
