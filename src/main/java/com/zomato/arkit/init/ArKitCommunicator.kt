package com.zomato.arkit.init

/** What the AR kit asks of the app; the app's implementation carries the AR feature config. */
interface ArKitCommunicator
