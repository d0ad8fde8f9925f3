/*
 * Handles the delete-account API result for DeleteAccountActivity. A network failure, a non-2xx
 * response, a null body, an empty status or any status other than "success" (in any letter case)
 * shows the activity's failure view. Success shows the success view and schedules a finish task
 * 500 ms later. Every response, but not a network failure, ends with one analytics event that
 * records success or failure.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApiResponse;
import com.application.zomato.settings.generic.activities.FinishAfterDelayTask;
import com.application.zomato.settings.generic.dialog.ActionDialog;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.network.retrofit.APICallback;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteAccountApiCallback extends APICallback<DeleteAccountApiResponse> {
    /**
     * A strong reference to the activity, held until the call completes.
     */
    public final DeleteAccountActivity activity;

    public DeleteAccountApiCallback(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onFailureImpl(Call<DeleteAccountApiResponse> call, Throwable throwable) {
        this.activity.showFailureResult();
    }

    @Override
    public final void onResponseImpl(Call<DeleteAccountApiResponse> call, Response<DeleteAccountApiResponse> response) {
        String eventValue;
        boolean isSuccess;
        DeleteAccountActivity deleteAccountActivity = this.activity;
        // raw().isSuccessful checks for a 2xx HTTP status; a null body also counts as failure.
        if (response.raw().isSuccessful() && response.body() != null) {
            DeleteAccountApiResponse deleteAccountApiResponse = (DeleteAccountApiResponse) response.body();
            if (Strings.isEmpty(deleteAccountApiResponse.getStatus())) {
                deleteAccountActivity.showFailureResult();
                isSuccess = false;
            } else {
                // Only "success" counts, in any letter case: "SUCCESS" passes, while "ok" takes
                // the failure branch.
                if ("success".equalsIgnoreCase(deleteAccountApiResponse.getStatus())) {
                    // When the dialog is not ready, nothing is shown or scheduled, but the result
                    // is still logged as success.
                    if (deleteAccountActivity.isDialogReady()) {
                        ActionDialog actionDialog = deleteAccountActivity.resultDialog;
                        actionDialog.successView.setVisibility(0);
                        actionDialog.progressView.setVisibility(8);
                        actionDialog.failureView.setVisibility(8);
                        actionDialog.show();
                        // Runs the follow-up task 500 ms after the success view is shown.
                        FinishAfterDelayTask finishAfterDelayTask = new FinishAfterDelayTask(deleteAccountActivity);
                        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                        try {
                            // A new single-thread executor is created for each success and is
                            // shut down once the task is scheduled; the pending task still runs.
                            // The task runs off the main thread.
                            executor.schedule(finishAfterDelayTask, (long) 500, TimeUnit.MILLISECONDS);
                            executor.shutdown();
                        } catch (RejectedExecutionException e) {
                            CrashLogger.logException(e);
                            executor.shutdown();
                            if (deleteAccountActivity.isDialogReady()) {
                                deleteAccountActivity.resultDialog.dismiss();
                            }
                        }
                    }
                    isSuccess = true;
                } else {
                    // A non-empty server message replaces the dialog's message text before the
                    // failure view appears; otherwise the existing text stays.
                    if (!Strings.isEmpty(deleteAccountApiResponse.getMessage())) {
                        deleteAccountActivity.resultDialog.messageText.setText(deleteAccountApiResponse.getMessage());
                    }
                    deleteAccountActivity.showFailureResult();
                    isSuccess = false;
                }
            }
        } else {
            deleteAccountActivity.showFailureResult();
            isSuccess = false;
        }
        if (isSuccess) {
            eventValue = "Delete|Success";
        } else {
            eventValue = "Delete|Failure";
        }
        // Reason code 0 here is the same value as DEFAULT_CODE.
        DeleteAccountActivity.trackReasonTap(0, "Delete_page_tap", "Delete_final_page", eventValue);
    }
}
