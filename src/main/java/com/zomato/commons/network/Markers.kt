package com.zomato.commons.network

/** Marks a Retrofit method as an app API call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMarker

/** Marks a Retrofit method whose request is tracked. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestMarker

/** Marks a Retrofit method whose endpoint is tracked. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EndpointMarker
