package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieListener

/** Hears the failure of the tab banner's Lottie load; LottieTimeoutRunnable detaches it when the load times out. */
fun interface LottieFailureListerner : LottieListener<Throwable>
