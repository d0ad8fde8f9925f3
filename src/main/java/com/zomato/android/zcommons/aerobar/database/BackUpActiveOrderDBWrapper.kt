package com.zomato.android.zcommons.aerobar.database

import android.content.Context

/** The backed-up active orders, read with [context]. */
class BackUpActiveOrderDBWrapper(val context: Context)
