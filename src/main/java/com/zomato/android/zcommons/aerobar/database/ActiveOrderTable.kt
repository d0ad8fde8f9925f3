package com.zomato.android.zcommons.aerobar.database

/** A saved active order: its id and the tracking data kept for it (null when none was kept). */
class ActiveOrderTable(val orderId: String?, val data: String? = null)
