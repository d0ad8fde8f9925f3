/*
 * Carries the error body of an unsuccessful HTTP response as an IOException.
 */
package com.application.zomato.photocake.cropper.utils

import java.io.IOException
import okhttp3.ResponseBody

class ApiCallFailureException(val errorBody : ResponseBody?) : IOException()
