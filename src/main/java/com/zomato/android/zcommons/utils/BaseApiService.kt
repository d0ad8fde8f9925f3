package com.zomato.android.zcommons.utils

/** Marks a Retrofit API interface of the app's server. */
interface BaseApiService
