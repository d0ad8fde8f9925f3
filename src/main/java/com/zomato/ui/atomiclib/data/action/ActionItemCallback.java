package com.zomato.ui.atomiclib.data.action;

import okhttp3.Request;

/**
 * Told how an api-call action went: when it starts, and its reply on success or failure (with the
 * request that failed). A Java interface so that implementers may take the reply as nullable or not.
 */
public interface ActionItemCallback {

    void onStarted();

    void onSuccess(ApiCallActionResponse response);

    void onFailure(ApiCallActionResponse response, Request request);
}
