package com.library.zomato.jumbo2.tables

/** Jumbo's table of the premium checkout page's events (no file sets a field). */
class PremiumCheckoutTracking : TrackingTable
