package com.application.zomato.appblocker

/** The app blocker, which reads what it needs through its entry point into the application component. */
class AppBlockerRepo {

    /** Entry point of the app blocker into the application component. */
    interface AppBlockerEntryPoint
}
