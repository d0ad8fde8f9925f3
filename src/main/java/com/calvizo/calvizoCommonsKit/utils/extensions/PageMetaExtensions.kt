package com.calvizo.calvizoCommonsKit.utils.extensions

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/** The page's tracking meta as the key/value map analytics sends with the page's events. */
fun JsonObject.toPageMeta(): HashMap<String, Any?> =
    Gson().fromJson(this, object : TypeToken<HashMap<String, Any?>>() {}.type) ?: HashMap()
