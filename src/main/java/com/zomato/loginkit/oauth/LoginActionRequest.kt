package com.zomato.loginkit.oauth

/** A request the login helper carries out. */
sealed class LoginActionRequest {

    /** Trades the session's old access token for an OAuth token; callback hears how it went. */
    class MigrateToken(val callback: MigrateTokenCallback) : LoginActionRequest()
}
