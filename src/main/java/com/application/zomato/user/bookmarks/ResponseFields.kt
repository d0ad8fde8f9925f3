package com.application.zomato.user.bookmarks

/** The HTTP response of a Retrofit response, as [BookmarkSearchCallback] reads it. */
internal val <T> retrofit2.Response<T>.a: okhttp3.Response get() = raw()

/** The parsed body of a Retrofit response, as [BookmarkSearchCallback] reads it. */
internal val <T> retrofit2.Response<T>.b: T? get() = body()

/** Whether the HTTP status is 2xx, as [BookmarkSearchCallback] reads it. */
internal val okhttp3.Response.p: Boolean get() = isSuccessful
