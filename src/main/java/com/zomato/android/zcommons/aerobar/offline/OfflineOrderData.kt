package com.zomato.android.zcommons.aerobar.offline

import com.zomato.android.zcommons.aerobar.AeroBarData

/**
 * An order shown on the offline (error) page: its [orderId], and the aerobar [data] of the order when
 * the app holds it (then a tap opens the order, else the order's support chat).
 */
class OfflineOrderData(val orderId: String?, val data: AeroBarData?)
