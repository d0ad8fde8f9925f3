package com.zomato.loginkit.oauth

/** Hears the end of a token migration: the OAuth token saved, or the failure. */
interface MigrateTokenCallback {
    fun onMigrationSuccess(token: String)
    fun onMigrationFailure(message: String?)
}
