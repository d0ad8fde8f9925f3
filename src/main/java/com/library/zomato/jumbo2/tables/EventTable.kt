package com.library.zomato.jumbo2.tables

/** Jumbo's generic event table, as some screens name it: its rows are [TableEventTracker]s. */
object EventTable {
    @JvmStatic
    fun builder(): TableEventTracker.Builder = TableEventTracker.Builder()
}

/** An event of Jumbo's generic event table that its builder sends itself ([Builder.send]). */
object JumboEvent {
    class Builder : TableEventTracker.Builder()
}
