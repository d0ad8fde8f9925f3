package com.application.zomato.app

/** The app's Jumbo host under the name the performance-metric holders cast to. */
typealias JumboAppConfig = AppJumboHost
