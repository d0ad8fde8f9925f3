package com.zomato.commons.network

import com.google.gson.Gson

/**
 * The Gson each part of the app parses its server data with, by parser key. Every key uses the
 * same plain Gson: the data classes carry their names in @SerializedName.
 */
object BaseGsonParser {

    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(parserKey: String?): Gson = gson

    @JvmStatic
    fun getGsonParser(parserKey: String?): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>, parserKey: String?): T? = getGson(parserKey).fromJson(json, type)

    @JvmStatic
    fun serialize(data: Any?, parserKey: String?): String = getGson(parserKey).toJson(data)
}
