/*
 * One class answers several unrelated library callbacks. It gives ExoPlayer an extractor list
 * holding only a fragmented MP4 extractor, stores a Firebase instance id in preferences on
 * success, supplies a cancel-order view-model factory, and reports the app's target SDK version as
 * a string. The constructor's type value is kept in a field.
 */
package com.application.zomato.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2;
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderRepository;
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModelFactory;
import com.zomato.commons.helpers.BasePreferencesManager;

import java.util.Map;

public final class ZomatoMultiHandler implements com.google.android.gms.tasks.OnSuccessListener<Object>,
        com.google.android.exoplayer2.extractor.ExtractorsFactory,
        com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, androidx.core.util.Supplier<Object> {
    public final int type;

    public ZomatoMultiHandler(int type) {
        this.type = type;
    }

    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // A new single-extractor array on every call.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new FragmentedMp4Extractor()};
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and the header map are ignored and the plain extractor list is returned.
        return createExtractors();
    }

    @Override
    public final void onSuccess(Object val) {
        // The cast assumes the success value is a String; any other type throws
        // ClassCastException.
        String instanceId = (String) val;
        ZomatoApp app = ZomatoApp.instance;
        BasePreferencesManager.putString("firebase_instance_id", instanceId);
    }

    @Override
    public final Object get() {
        CrystalFragmentV2.Companion companion = CrystalFragmentV2.Companion;
        // Each call builds a new factory with a new repository.
        return new CancelOrderViewModelFactory(new CancelOrderRepository());
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Null application info gives an empty string instead of a version.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
