package com.application.zomato.login

import java.util.concurrent.atomic.AtomicBoolean

/** Set while a token migration runs, so that only one is started at a time. */
object OauthMigrationState {
    val isMigrationInProgress = AtomicBoolean(false)
}
