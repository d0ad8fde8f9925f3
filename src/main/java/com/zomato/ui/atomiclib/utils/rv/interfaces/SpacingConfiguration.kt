package com.zomato.ui.atomiclib.utils.rv.interfaces

/** The spacing of one row, as the decorations' providers hand it out. */
typealias SpacingConfiguration = com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
