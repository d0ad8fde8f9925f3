package com.library.zomato.jumbo2.tables

/** A row of Jumbo's table of this name, recorded through Jumbo. */
class AppErrorMetric(val name: String? = null, val extras: Map<String, String>? = null) : TrackingTable
