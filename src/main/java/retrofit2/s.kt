package retrofit2

/** A Retrofit response under the short name BookmarkSearchCallback uses. */
typealias s<T> = Response<T>
