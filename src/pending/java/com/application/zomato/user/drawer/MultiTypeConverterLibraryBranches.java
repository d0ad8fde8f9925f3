// Branches of MultiTypeConverter.java (its FeatureManager.Callback, Bundleable.Creator, ExtractorsFactory (i_2) and Firestore g_2 roles: onCompleted, fromBundle types 1 and default, b, c, a) moved out of the build: they drive R8-renamed internals of the Facebook app-events SDK (restrictive data filter, crash shield), ExoPlayer (the w1/o0 track group and AudioAttributes bundle keys and builder fields, the extractor e_2/i_2) and Firestore (util g_2, auth d_2), which the served libraries do not expose or the registry does not serve.
package com.application.zomato.user.drawer;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.o0;
import com.google.android.exoplayer2.w1;

import java.util.Map;

public final class MultiTypeConverterLibraryBranches implements FeatureManager.Callback, Bundleable.Creator, com.google.android.exoplayer2.extractor.i_2, com.google.firebase.firestore.util.g_2 {
    public final int type;

    public MultiTypeConverterLibraryBranches(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.firestore.util.g_2
    public final void a(com.google.firebase.firestore.auth.d_2 value) {
        String str = String.valueOf(value);
    }

    /**
     * Returns an empty extractor array, so this factory supplies no extractors for any URI.
     */
    public final com.google.android.exoplayer2.extractor.e_2[] b() {
        return new com.google.android.exoplayer2.extractor.e_2[0];
    }

    @Override // com.google.android.exoplayer2.extractor.i_2
    public final com.google.android.exoplayer2.extractor.e_2[] c(Uri uri, Map map) {
        return b();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            // Only type 1 decodes a track group. Any other type, including 0, decodes audio
            // attributes.
            case 1:
                Bundle bundle2 = bundle.getBundle(w1.a_2.f);
                // The group bundle is required. getClass() throws if it is absent.
                bundle2.getClass();
                o0 group = (o0) o0.h.f(bundle2);
                // Missing per-track arrays are replaced by zero-filled arrays sized to the group's
                // track count, so the arrays stay the same length as the group.
                int[] ints = com.google.common.base.j_2.a(bundle.getIntArray(w1.a_2.g), new int[group.a]);
                boolean[] booleans = com.google.common.base.j_2.a(bundle.getBooleanArray(w1.a_2.h), new boolean[group.a]);
                boolean z = bundle.getBoolean(w1.a_2.i, false);
                return new w1.a_2(group, z, ints, booleans);
            default:
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                // Each field is copied only when present, so absent keys keep the builder defaults
                // instead of becoming 0.
                if (bundle.containsKey(AudioAttributes.h)) {
                    builder.a = bundle.getInt(AudioAttributes.h);
                }
                if (bundle.containsKey(AudioAttributes.i)) {
                    builder.b = bundle.getInt(AudioAttributes.i);
                }
                if (bundle.containsKey(AudioAttributes.j)) {
                    builder.c = bundle.getInt(AudioAttributes.j);
                }
                if (bundle.containsKey(AudioAttributes.k)) {
                    builder.d = bundle.getInt(AudioAttributes.k);
                }
                if (bundle.containsKey(AudioAttributes.l)) {
                    builder.e = bundle.getInt(AudioAttributes.l);
                }
                return new AudioAttributes(builder.a, builder.b, builder.c, builder.d, builder.e);
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // Acts only when the feature is enabled. A disabled result leaves the filter untouched.
        if (z) {
            com.facebook.appevents.restrictivedatafilter.a_2 manager = com.facebook.appevents.restrictivedatafilter.a_2.a;
            // Skips the call when the crash shield has disabled this class. Any throwable is
            // handed to the shield instead of escaping.
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.restrictivedatafilter.a_2.class)) {
                try {
                    com.facebook.appevents.restrictivedatafilter.a_2.b = true;
                    com.facebook.appevents.restrictivedatafilter.a_2.a.b();
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.restrictivedatafilter.a_2.class, th);
                }
            }
        }
    }
}
