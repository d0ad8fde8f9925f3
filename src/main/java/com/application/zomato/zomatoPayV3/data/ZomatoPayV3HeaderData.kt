package com.application.zomato.zomatoPayV3.data

/** The app's pay page reads the same header as dining's pay page. */
typealias ZomatoPayV3HeaderData = com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
