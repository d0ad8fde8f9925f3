package com.application.zomato.utils

/** The app's lottie animations: the ones the commons layer keeps. */
typealias LottieUtils = com.zomato.android.zcommons.utils.LottieUtils
