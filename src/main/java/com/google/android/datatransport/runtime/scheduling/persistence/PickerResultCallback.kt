/*
 * Routes one activity result to one of three handlers, picked by kind. Kind 0 takes a picked
 * document Uri for CalvizoPrintActivity, checks its type and size, and hands the type and Uri to
 * the view model of the landing page fragment. Kind 1 takes a media picker's ActivityResult for
 * ImagePreviewBaseFragment. Any other kind passes the ActivityResult to target, called as a
 * function. Each branch casts target and obj without checks, so a kind that does not match the
 * registered contract throws ClassCastException.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.PrintFileTypes
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.helpers.ResourceUtils
import java.util.Locale

/**
 * Both values are fixed at construction: kind picks the branch in onActivityResult, and target
 * must have the type that branch casts it to.
 */
class PickerResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(obj: Any?) {
        when (kind) {
            0 -> {
                val activity: CalvizoPrintActivity = target as CalvizoPrintActivity;
                // A null Uri ends the call and no error is shown.
                val uri: Uri? = obj as Uri?;
                if (uri != null) {
                    // The extension comes from the content resolver's MIME type, not from the file
                    // name; for example, application/pdf maps to pdf, which must then be listed in
                    // PrintFileTypes.SUPPORTED_EXTENSIONS.
                    val extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                    if (PrintFileTypes.SUPPORTED_EXTENSIONS.contains(extensionFromMimeType)) {
                        val contentResolver: ContentResolver? = activity.getContentResolver();
                        if (contentResolver != null) {
                            // The file is opened read-only. A null resolver or null descriptor
                            // skips ahead to the general error, and any exception thrown while
                            // opening is not caught here.
                            val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r");
                            if (parcelFileDescriptor != null) {
                                // handled stays null if the current fragment is not a
                                // CalvizoPrintLandingPageFragment. The general error below needs
                                // that fragment too, so in that case nothing is shown.
                                val handled: Unit?
                                // Files larger than 10 MB are rejected.
                                val statSize: Long = parcelFileDescriptor.use { it.getStatSize() }
                                // Example: 9,500,000 bytes passes, and so does exactly 10,000,000
                                // because the test is <=; 10,000,001 bytes gets the size error.
                                if (statSize <= 10000000L) {
                                    // The file type is set before the Uri is posted, and
                                    // currentFragment is read again for each step, so either step
                                    // is skipped on its own if the current fragment is not a
                                    // landing page.
                                    val qDLandingPageFragment = activity.currentFragment as? CalvizoPrintLandingPageFragment;
                                    if (qDLandingPageFragment != null) {
                                        qDLandingPageFragment.getViewModel().setFileType(extensionFromMimeType);
                                    }
                                    val qDLandingPageFragment2 = activity.currentFragment as? CalvizoPrintLandingPageFragment;
                                    if (qDLandingPageFragment2 != null) {
                                        qDLandingPageFragment2.getViewModel().fileUriObserver.postValue(uri);
                                        handled = Unit;
                                    } else {
                                        handled = null;
                                    }
                                } else {
                                    val qDLandingPageFragment3 = activity.currentFragment as? CalvizoPrintLandingPageFragment;
                                    if (qDLandingPageFragment3 != null) {
                                        val title: String = ResourceUtils.getString(R.string.file_size_too_large_title);
                                        val subtitle: String = ResourceUtils.getString(R.string.file_size_too_large_subtitle);
                                        qDLandingPageFragment3.showError(R.drawable.qd_ic_uploading_error, true, title, subtitle);
                                        handled = Unit;
                                    } else {
                                        handled = null;
                                    }
                                }
                                // Only a handled outcome returns here. An unhandled outcome falls
                                // through to the general error, the same as a null resolver or
                                // descriptor.
                                if (handled != null) {
                                    return;
                                }
                            }
                        }
                        val qDLandingPageFragment4 = activity.currentFragment as? CalvizoPrintLandingPageFragment;
                        if (qDLandingPageFragment4 != null) {
                            val title: String = ResourceUtils.getString(R.string.general_error_title);
                            val subtitle: String = ResourceUtils.getString(R.string.general_error_subtitle);
                            qDLandingPageFragment4.showError(R.drawable.qd_ic_uploading_error, true, title, subtitle);
                        }
                    } else {
                        // Example: an extension of docx gives a subtitle made of the beginning
                        // string, then DOCX, then the end string. A null extension is concatenated
                        // as the text null.
                        val qDLandingPageFragment = activity.currentFragment as? CalvizoPrintLandingPageFragment;
                        if (qDLandingPageFragment != null) {
                            val title: String = ResourceUtils.getString(R.string.invalid_file_title);
                            val subtitleRes = ResourceUtils.getString(R.string.invalid_file_subtitle_beginning);
                            var upperCase: String? = null;
                            if (extensionFromMimeType != null) {
                                upperCase = extensionFromMimeType.uppercase(Locale.getDefault());
                            }
                            qDLandingPageFragment.showError(R.drawable.qd_ic_uploading_error, true, title, subtitleRes + upperCase + ResourceUtils.getString(R.string.invalid_file_subtitle_end));
                        }
                    }
                }
                return;
            }
            1 -> {
                val imagePreviewBaseFragment: ImagePreviewBaseFragment = target as ImagePreviewBaseFragment;
                val activityResult: ActivityResult = obj as ActivityResult;
                // -1 is Activity.RESULT_OK. Any other result code skips onMediaSelected but still
                // clears pendingMedia below.
                if (activityResult.resultCode == -1) {
                    val data: Intent? = activityResult.data;
                    // A missing Intent or a missing extra becomes an empty list, so
                    // onMediaSelected always gets a non-null list; an empty list is tracked as
                    // PICTURE_NOT_SELECTED before that call.
                    var newArrayList: ArrayList<String>? = if (data != null) data.getStringArrayListExtra("selected_media_string_list") else null;
                    if (newArrayList == null) {
                        newArrayList = ArrayList();
                    }
                    if (newArrayList.size == 0) {
                        ChatTracker.trackEvent("PICTURE_NOT_SELECTED");
                    }
                    imagePreviewBaseFragment.onMediaSelected(imagePreviewBaseFragment.pendingMedia, newArrayList);
                }
                // pendingMedia is cleared after every result, whether or not media was selected.
                imagePreviewBaseFragment.pendingMedia = null;
                return;
            }
            else -> {
                (target as Function1<ActivityResult, Any?>).invoke(obj as ActivityResult);
                // For any kind other than 0 and 1, the ActivityResult is handed to target as a
                // function, and its return value is discarded.
                return;
            }
        }
    }
}
