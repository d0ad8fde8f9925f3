/*
 * Drives the in-app account deletion flow. The user picks a reason on a list page; each choice
 * stores a reason string, clears the comments, logs an analytics tap and opens a follow-up page
 * described as a list of item data in a bundle. The listener methods open other screens (feedback,
 * notification settings) or a final page, and submitDeletion posts the reason and comments as a
 * form to the delete API, with DeleteAccountApiCallback handling the reply. The reason and
 * comments survive recreation through saved state, and any pending request is cancelled on pause.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.main.LogoutHelper;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.settings.account.accountDeletion.UI;
import com.application.zomato.settings.account.accountDeletion.fragments.DeleteAccountFragment;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFlowListener;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountReasonListener;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApi;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApiResponse;
import com.application.zomato.settings.generic.activities.ResultDialogListFragmentActivity;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.dialog.ActionDialog;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.library.zomato.commonskit.CommonsKitHelper;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.ordering.common.PreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.FormBody;
import retrofit2.Call;

/**
 * Outside state restore, reason and comments change only through the listener methods below.
 */
public class DeleteAccountActivity extends ResultDialogListFragmentActivity implements DeleteAccountReasonListener, DeleteAccountFlowListener {
    /**
     * Passed as the reason code for events that are not tied to one reason choice, such as page
     * loads and the continue tap.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Kept so onPause can cancel the in-flight request; each submit replaces it.
     */
    public Call<DeleteAccountApiResponse> apiCall;
    /**
     * Both start empty. Opening a reason page sets reason from a string resource and resets
     * comments, so text typed for an earlier reason is dropped.
     */
    public String comments = "";
    public String reason = "";

    /**
     * The reason code is sent as text in the fourth slot, with a fixed "button_tap" last. For
     * example, code 4 sends ("Account settings - delete account reasons", "", "4", "button_tap").
     * The method is static, and the API callback also calls it.
     */
    public static void trackReasonTap(int reasonCode, String eventName, String firstValue, String secondValue) {
        Jumbo.trackEvent(eventName, firstValue, secondValue, String.valueOf(reasonCode), "button_tap");
    }

    @Override
    public final void submitDeletion() {
        // This guard covers only the dialog: when the dialog is not ready, the request is still
        // sent, just with no progress view.
        if (isDialogReady()) {
            // Show only the progress view while the request runs.
            ActionDialog dialog = this.resultDialog;
            dialog.successView.setVisibility(8);
            dialog.progressView.setVisibility(0);
            dialog.failureView.setVisibility(8);
            dialog.show();
        }
        // The form fields are named "reason" and "comment". Both default to empty strings, so a
        // submit before any reason choice posts empty values.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reason", this.reason);
        builder.add("comment", this.comments);
        Call<DeleteAccountApiResponse> call = CommonsKitHelper.createService(DeleteAccountApi.class).deleteAccount(builder.build(), NetworkUtils.getDefaultParams());
        // Stored before enqueue so onPause can reach it. The callback holds this activity to
        // update the result dialog.
        this.apiCall = call;
        call.enqueue(new DeleteAccountApiCallback(this));
    }

    @Override
    public final void hideLoadingDialog() {
        // Does nothing when the dialog is not ready.
        if (isDialogReady()) {
            this.resultDialog.dismiss();
        }
    }

    @Override
    public final void showNotificationReasonsPage() {
        // Reason code 4 matches the fourth reason row built in buildReasonListFragment.
        this.reason = getString(R.string.you_are_sending_me_too_many_email_notifications_en);
        this.comments = "";
        trackReasonTap(4, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        // The list is rebuilt on each visit into a static field of UI, replacing any earlier list,
        // and is then passed under "UI_DATA".
        UI.notificationItems = new ArrayList();
        NitroPageHeaderData nitroPageHeaderData = new NitroPageHeaderData(ResourceUtils.getString(R.string.too_many_communications_from_us), ResourceUtils.getString(R.string.app_notifications_sub_text));
        UI.notificationItems.add(nitroPageHeaderData);
        // The third argument is the row's code: 9 here. The continue row below uses 15, and the
        // privacy and app-issue pages reuse it.
        NitroListItemData nitroListItemData = new NitroListItemData(ResourceUtils.getString(R.string.edit_notification_settings), "", 9);
        nitroListItemData.showBottomDivider = false;
        nitroListItemData.showRightIcon = true;
        nitroListItemData.isClickable = true;
        UI.notificationItems.add(nitroListItemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        headerRvData.setType(11);
        UI.notificationItems.add(headerRvData);
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        nitroListItemData2.showBottomDivider = false;
        nitroListItemData2.showRightIcon = true;
        nitroListItemData2.isClickable = true;
        UI.notificationItems.add(nitroListItemData2);
        bundle.putParcelableArrayList("UI_DATA", UI.notificationItems);
        // Opened with the tag "Notifications", passing true like every page opened in this class.
        openFragment(DeleteAccountFragment.newInstance(bundle), "Notifications", true);
    }

    @Override
    public final void clearDraftAndLogout() {
        // Starts draft deletion for the current user id and logout together. The draft callback
        // discards its result, and the logout callback, which gets a weak reference to this
        // activity, relaunches the entry activity and finishes this one.
        new DraftDBWrapper(this).deleteDrafts(PreferencesManager.getUserId(), new DeleteAccountIntCallback());
        LogoutHelper.logout(new WeakReference(this), new DeleteAccountRestartCallback(this));
    }

    /**
     * Shared by showAnythingElsePage and showOtherReasonPage. It builds a header plus a five-line
     * text field of item type 14, and a single-title toolbar whose action uses the next string and
     * action type 1. Each call rebuilds UI.anythingElseItems.
     */
    public final Bundle buildAnythingElseBundle() {
        Bundle bundle = new Bundle();
        UI.anythingElseItems = new ArrayList();
        NitroPageHeaderData nitroPageHeaderData = new NitroPageHeaderData(ResourceUtils.getString(R.string.anything_else_you_would_add), "");
        UI.anythingElseItems.add(nitroPageHeaderData);
        EditTextItem editTextItem = new EditTextItem();
        editTextItem.itemType = 14;
        editTextItem.lineCount = 5;
        editTextItem.hint = ResourceUtils.getString(R.string.app_do_you_have_additional_comments);
        UI.anythingElseItems.add(editTextItem);
        bundle.putParcelableArrayList("UI_DATA", UI.anythingElseItems);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        return bundle;
    }

    @Override
    public final void showDifferentAccountPage() {
        // Unlike the other reasons, this one skips a follow-up page and goes straight to the final
        // delete page. It logs the reason tap (code 2) and then a page-load event with the default
        // code.
        this.comments = "";
        trackReasonTap(2, "Delete_reason_tap", "Account settings - delete account reasons", "");
        this.reason = getString(R.string.i_am_using_different_account_en);
        Bundle bundle = new Bundle();
        // The final page takes its rows from UI.getFinalDeleteItems, with a white background and
        // elevation 5, exactly as in continueDeletion.
        bundle.putParcelableArrayList("UI_DATA", UI.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceUtils.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0f);
        openFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        trackReasonTap(DEFAULT_CODE, "Delete_page_load", "Delete_followup_page", "");
    }

    @Override
    public final void showNotUsingAppPage() {
        this.reason = getString(R.string.dont_want_to_use_zomato_anymore_en);
        this.comments = "";
        trackReasonTap(1, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        // Uses a local list instead of a static UI field. Apart from the header text, the page
        // matches buildAnythingElseBundle.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), ""));
        EditTextItem editTextItem = new EditTextItem();
        editTextItem.itemType = 14;
        editTextItem.lineCount = 5;
        editTextItem.hint = ResourceUtils.getString(R.string.app_do_you_have_additional_comments);
        arrayList.add(editTextItem);
        bundle.putParcelableArrayList("UI_DATA", arrayList);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        // Tagged "DontWantToUseZomato", so it is a separate fragment entry from the "AnythingElse"
        // page even though the layout is the same.
        openFragment(DeleteAccountFragment.newInstance(bundle), "DontWantToUseZomato", true);
    }

    @Override
    public final void openBugFeedback() {
        // Feedback type "delete_bugs" sets this apart from openPrivacyFeedback's "delete_privacy";
        // both report the follow-up page as the trigger.
        Intent intent = FeedbackPage.newIntent(this);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_bugs");
        startActivity(intent);
    }

    @Override
    public final void continueDeletion() {
        Bundle bundle = new Bundle();
        // The reason is left unchanged, so the one chosen earlier is submitted. The last value
        // records whether any comment was typed: empty comments give "continue_deletion|no_text",
        // and anything else gives "continue_deletion|text".
        trackReasonTap(DEFAULT_CODE, "Delete_followup_tap_continuedeletion", "Delete_followup_page", Strings.isEmpty(this.comments) ? "continue_deletion|no_text" : "continue_deletion|text");
        bundle.putParcelableArrayList("UI_DATA", UI.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceUtils.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0f);
        openFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        trackReasonTap(DEFAULT_CODE, "Delete_page_load", "Delete_followup_page", "");
    }

    @Override
    public final void showAppIssuesPage() {
        // Same structure as the notification and privacy pages: a header with subtext, a row with
        // code 10, then the delete prompt header and the continue row with code 15.
        this.reason = getString(R.string.the_app_is_not_working_properly_en);
        this.comments = "";
        trackReasonTap(5, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        UI.appIssueItems = new ArrayList();
        NitroPageHeaderData nitroPageHeaderData = new NitroPageHeaderData(ResourceUtils.getString(R.string.facing_issues_with_the_app), ResourceUtils.getString(R.string.app_issues_with_app_sub_text));
        UI.appIssueItems.add(nitroPageHeaderData);
        NitroListItemData nitroListItemData = new NitroListItemData(ResourceUtils.getString(R.string.app_report_issues), "", 10);
        nitroListItemData.showBottomDivider = false;
        nitroListItemData.showRightIcon = true;
        nitroListItemData.isClickable = true;
        UI.appIssueItems.add(nitroListItemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        headerRvData.setType(11);
        UI.appIssueItems.add(headerRvData);
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        nitroListItemData2.showBottomDivider = false;
        nitroListItemData2.showRightIcon = true;
        nitroListItemData2.isClickable = true;
        UI.appIssueItems.add(nitroListItemData2);
        bundle.putParcelableArrayList("UI_DATA", UI.appIssueItems);
        openFragment(DeleteAccountFragment.newInstance(bundle), "IssuesWithApp", true);
    }

    @Override
    public final void closeWithResult() {
        // Logs the back-to-settings tap, then returns result code 55 to the caller and finishes.
        trackReasonTap(DEFAULT_CODE, "Delete_page_tap", "Delete_final_page", "Back to Settings");
        setResult(55);
        finish();
    }

    @Override
    public final void showAnythingElsePage() {
        openFragment(DeleteAccountFragment.newInstance(buildAnythingElseBundle()), "AnythingElse", true);
    }

    @Override
    public final void openNotificationSettings() {
        NotificationPrefActivity.Companion.getClass();
        // The follow-up page name is passed as the source of the notification preferences screen.
        startActivity(NotificationPrefActivity.Companion.newIntent(this, "Delete_followup_page"));
    }

    @Override
    public final void openPrivacyFeedback() {
        Intent intent = FeedbackPage.newIntent(this);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_privacy");
        startActivity(intent);
    }

    @Override
    public final void showPrivacyConcernsPage() {
        // Reason code 3; the support row on this page uses code 8.
        this.reason = getString(R.string.i_am_worried_about_my_privacy_en);
        this.comments = "";
        trackReasonTap(3, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        UI.privacyItems = new ArrayList();
        NitroPageHeaderData nitroPageHeaderData = new NitroPageHeaderData(ResourceUtils.getString(R.string.privacy_concerns), ResourceUtils.getString(R.string.app_privacy_concern_subtext));
        UI.privacyItems.add(nitroPageHeaderData);
        NitroListItemData nitroListItemData = new NitroListItemData(ResourceUtils.getString(R.string.contact_zomato_support), "", 8);
        nitroListItemData.showBottomDivider = false;
        nitroListItemData.showRightIcon = true;
        nitroListItemData.isClickable = true;
        UI.privacyItems.add(nitroListItemData);
        CustomRecyclerViewData headerRvData = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        headerRvData.setType(11);
        UI.privacyItems.add(headerRvData);
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        nitroListItemData2.showBottomDivider = false;
        nitroListItemData2.showRightIcon = true;
        nitroListItemData2.isClickable = true;
        UI.privacyItems.add(nitroListItemData2);
        bundle.putParcelableArrayList("UI_DATA", UI.privacyItems);
        openFragment(DeleteAccountFragment.newInstance(bundle), "PrivacyConcerns", true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logs page entry, with source as the second value.
        Jumbo.trackEvent("Account settings delete account", source, "", "", "");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // After cancel, apiCall stays set; the next submit replaces it.
        Call<DeleteAccountApiResponse> call = this.apiCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Only keys that are present are applied, so a bundle without them keeps the empty
        // defaults.
        if (bundle.containsKey("REASON")) {
            this.reason = bundle.getString("REASON");
        }
        if (bundle.containsKey("COMMENTS")) {
            this.comments = bundle.getString("COMMENTS");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so the chosen reason and typed comments survive recreation and are still sent by
        // submitDeletion.
        bundle.putString("REASON", this.reason);
        bundle.putString("COMMENTS", this.comments);
    }

    @Override
    public final void setComments(String comments) {
        // The only route for typed text into the submitted comment; any reason-page call clears it
        // again.
        this.comments = comments;
    }

    @Override
    public final void onEmptyAction() {
    }

    @Override
    public final ListFragment buildReasonListFragment() {
        Bundle bundle = new Bundle();
        UI.reasonItems = new ArrayList();
        NitroPageHeaderData nitroPageHeaderData = new NitroPageHeaderData(ResourceUtils.getString(R.string.delete_account), ResourceUtils.getString(R.string.why_would_you_like_to_delete_your_account));
        UI.reasonItems.add(nitroPageHeaderData);
        NitroListItemData nitroListItemData = new NitroListItemData(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), "", 1);
        nitroListItemData.showBottomDivider = false;
        nitroListItemData.showRightIcon = true;
        nitroListItemData.isClickable = true;
        UI.reasonItems.add(nitroListItemData);
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceUtils.getString(R.string.i_am_using_different_account), "", 2);
        nitroListItemData2.showBottomDivider = false;
        nitroListItemData2.showRightIcon = true;
        nitroListItemData2.isClickable = true;
        UI.reasonItems.add(nitroListItemData2);
        NitroListItemData nitroListItemData3 = new NitroListItemData(ResourceUtils.getString(R.string.i_am_worried_about_my_privacy), "", 3);
        nitroListItemData3.showBottomDivider = false;
        nitroListItemData3.showRightIcon = true;
        nitroListItemData3.isClickable = true;
        UI.reasonItems.add(nitroListItemData3);
        NitroListItemData nitroListItemData4 = new NitroListItemData(ResourceUtils.getString(R.string.you_are_sending_me_too_many_email_notifications), "", 4);
        nitroListItemData4.showBottomDivider = false;
        nitroListItemData4.showRightIcon = true;
        nitroListItemData4.isClickable = true;
        UI.reasonItems.add(nitroListItemData4);
        NitroListItemData nitroListItemData5 = new NitroListItemData(ResourceUtils.getString(R.string.the_app_is_not_working_properly), "", 5);
        nitroListItemData5.showBottomDivider = false;
        nitroListItemData5.showRightIcon = true;
        nitroListItemData5.isClickable = true;
        UI.reasonItems.add(nitroListItemData5);
        NitroListItemData nitroListItemData6 = new NitroListItemData(ResourceUtils.getString(R.string.other), "", 6);
        nitroListItemData6.showBottomDivider = false;
        nitroListItemData6.showRightIcon = true;
        nitroListItemData6.isClickable = true;
        UI.reasonItems.add(nitroListItemData6);
        bundle.putParcelableArrayList("UI_DATA", UI.reasonItems);
        return DeleteAccountFragment.newInstance(bundle);
    }

    @Override
    public final String getPageName() {
        return "AllReasonPage";
    }

    @Override
    public final void showOtherReasonPage() {
        // Opens the same "AnythingElse" page as showAnythingElsePage, but also sets the reason,
        // clears the comments and logs code 6.
        this.reason = getString(R.string.other_en);
        this.comments = "";
        trackReasonTap(6, "Delete_reason_tap", "Account settings - delete account reasons", "");
        openFragment(DeleteAccountFragment.newInstance(buildAnythingElseBundle()), "AnythingElse", true);
    }
}
