package com.application.zomato.login

/** The shared click listener of the login and scanner screens, by the name the observers use. */
typealias ActionClickListener = ClickDispatcher
