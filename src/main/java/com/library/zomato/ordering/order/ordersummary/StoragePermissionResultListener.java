/*
 * Handles the result of the storage permission request made through OrderSummaryActivity's
 * launcher. A denial shows an explanatory dialog that asks again through the same launcher, so the
 * next answer returns here. Any other status replays the invoice click the activity kept in
 * pendingInvoiceHelper through its invoiceListener.
 */
package com.library.zomato.ordering.order.ordersummary;

import androidx.activity.result.ActivityResultCallback;

import com.application.zomato.R;
import com.zomato.android.zcommons.permissions.PermissionDialogData;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.StoragePermissionStatus;
import com.zomato.android.zcommons.permissions.StoragePermissionUtils;
import com.zomato.commons.helpers.ResourceUtils;

import java.util.Map;

public final class StoragePermissionResultListener implements ActivityResultCallback {
    public final OrderSummaryActivity activity;

    public StoragePermissionResultListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onActivityResult(Object map) {
        // RequestMultiplePermissions delivers a map from permission name to grant flag, and this
        // cast relies on that.
        Map<String,Boolean> mapObj = (Map<String, Boolean>) map;
        StoragePermissionStatus permResp = StoragePermissionUtils.getStoragePermissionStatus(mapObj);
        if ((permResp == StoragePermissionStatus.DENIED)) {
            OrderSummaryActivity activity = this.activity;
            // The permissions to ask for again are taken from the map's keys.
            String[] perms = mapObj.keySet()
                .toArray(new String[0]);
            PermissionDialogData perm = new PermissionDialogData(perms, activity,
                ResourceUtils.getString(R.string.permission_storage_message_download));
            PermissionDialogHelper.showPermissionDialogWithLauncher(perm, activity,
                activity.getStoragePermissionLauncher());

        } else {
            // Retry the pending invoice download once permission is available
            if(activity.invoiceListener!=null && activity.pendingInvoiceHelper!=null){
                // Replays the stored action data and callback, so the download resumes without
                // another tap.
                activity.invoiceListener.onActionClicked(activity.pendingInvoiceHelper.actionItemData,activity.pendingInvoiceHelper.actionItemCallback);

            }
        }
    }
}
