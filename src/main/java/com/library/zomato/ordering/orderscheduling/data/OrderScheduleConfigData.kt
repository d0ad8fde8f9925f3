package com.library.zomato.ordering.orderscheduling.data

/** The "config" of a scheduling response is the styling of its tabs. */
typealias OrderScheduleConfigData = ConfigData
