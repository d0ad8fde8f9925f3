package com.zomato.ui.atomiclib.data.action;

import okhttp3.Request;

/** Told when an api-call action starts and its reply, on success or failure (with the request that failed). */
public interface ApiCallActionListener {

    void onSuccess(ApiCallActionResponse successData);

    void onFailure(ApiCallActionResponse errorData, Request request);

    void onStarted();
}
