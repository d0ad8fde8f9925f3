package com.zomato.ui.atomiclib.molecules

/** The on/off switch; the same view as the atom. */
typealias ZSwitch = com.zomato.ui.atomiclib.atom.ZSwitch
