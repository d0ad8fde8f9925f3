package com.application.zomato.activities

/** Injects the activity-level component's own members; called once the activity component exists. */
interface ActivityInjector {
    fun injectActivity()
}
