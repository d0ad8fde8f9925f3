package retrofit2

/** A Retrofit call under the short name BookmarkSearchCallback uses. */
typealias b_2<T> = Call<T>
