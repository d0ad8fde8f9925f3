package com.zomato.ui.atomiclib.data.action;

import okhttp3.Request;

/** Told the reply of an api-call action, on success or failure (with the request that failed). */
public interface ApiCallActionListener {

    void onSuccess(ApiCallActionResponse successData);

    void onFailure(ApiCallActionResponse errorData, Request request);
}
