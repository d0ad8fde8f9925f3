package com.library.zomato.jumbo2.tables

/** Stand-in (session 27): Jumbo's table of the premium checkout page's events (no file sets a field). */
class PremiumCheckoutTracking : TrackingTable
