package com.library.zomato.ordering.home.bounceback

import androidx.recyclerview.widget.RecyclerView

/** Stand-in: the bounce-back rails of the home list [recyclerView] and the rows they added. */
class BounceBackManagerImpl(var recyclerView: RecyclerView? = null) {
    val bounceBackData = BounceBackRailData()
}

/** Stand-in: the ids of the rows each bounce-back rail added, by the id of its anchor snippet. */
class BounceBackRailData {
    val bounceBackRailMap = HashMap<String, MutableList<String?>>()
}
