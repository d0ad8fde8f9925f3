package com.library.zomato.jumbo2.tables

/**
 * A row of one of Jumbo's tables; its fields are sent as the event's data
 * (JumboHelper.toJson).
 */
interface TrackingTable
