package com.application.zomato.login

import com.zomato.loginkit.oauth.MigrateTokenCallback

/** Ends the running token migration, however it went, so a later start may try again. */
class OauthMigrationCallback : MigrateTokenCallback {

    override fun onMigrationSuccess(token: String) {
        OauthMigrationState.isMigrationInProgress.set(false)
    }

    override fun onMigrationFailure(message: String?) {
        OauthMigrationState.isMigrationInProgress.set(false)
    }
}
