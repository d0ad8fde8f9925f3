// Branches of ResourceBundleExtractor.java (its Bundleable.Creator override fromBundle, task types 1 and default) moved out of the build: they drive R8-renamed internals of ExoPlayer (MediaMetadata.Builder fields, the MediaMetadata and Timeline bundle keys, the private MediaMetadata constructor and Timeline.fromBundleListRetriever), which the served libraries do not expose.
package com.application.zomato.newRestaurant.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.BundleUtil;
import com.google.common.collect.ImmutableList;

/**
 * Bundleable.Creator whose type chooses what fromBundle rebuilds. Type 1 rebuilds a MediaMetadata
 * from its bundle keys, and every other type rebuilds a Timeline from binders and an int array.
 */
public final class ResourceBundleExtractorLibraryBranches implements Bundleable.Creator {
    /**
     * Set once by the constructor. Only 1 selects the metadata path, and 0, negatives and any
     * other value all fall to the Timeline path.
     */
    public final int type;

    public ResourceBundleExtractorLibraryBranches(int i) {
        this.type = i;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Stays null unless the V0 key is present, so a bundle without that key gives builder.k
        // null rather than 0.
        Integer num = null;
        switch (this.type) {
            case 1:
                MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                // getCharSequence returns null for an absent key, so each missing text entry
                // leaves its builder field null.
                builder.a = bundle.getCharSequence(MediaMetadata.J);
                builder.b = bundle.getCharSequence(MediaMetadata.L);
                builder.c = bundle.getCharSequence(MediaMetadata.M);
                builder.d = bundle.getCharSequence(MediaMetadata.P);
                builder.e = bundle.getCharSequence(MediaMetadata.Q);
                builder.f = bundle.getCharSequence(MediaMetadata.R);
                builder.g = bundle.getCharSequence(MediaMetadata.S);
                byte[] byteArray = bundle.getByteArray(MediaMetadata.X);
                String str = MediaMetadata.V0;
                // The containsKey check is needed because getInt returns 0 for a missing key.
                // Without it, an absent value could not be told apart from a stored 0.
                if (bundle.containsKey(str)) {
                    num = Integer.valueOf(bundle.getInt(str));
                }
                // The array is cloned so the built metadata does not share the byte array held in
                // the bundle. A missing array stays null.
                builder.j = byteArray != null ? (byte[]) byteArray.clone() : null;
                builder.k = num;
                builder.l = (Uri) bundle.getParcelable(MediaMetadata.Y);
                builder.x = bundle.getCharSequence(MediaMetadata.O0);
                builder.y = bundle.getCharSequence(MediaMetadata.P0);
                builder.z = bundle.getCharSequence(MediaMetadata.Q0);
                builder.C = bundle.getCharSequence(MediaMetadata.T0);
                builder.D = bundle.getCharSequence(MediaMetadata.U0);
                builder.E = bundle.getCharSequence(MediaMetadata.W0);
                builder.G = bundle.getBundle(MediaMetadata.Z0);
                str = MediaMetadata.T;
                // A rating is stored as a nested bundle. It is decoded through Rating.CREATOR only
                // when the key exists and its bundle is non-null; otherwise this method does not
                // assign h.
                if (bundle.containsKey(str)) {
                    Bundle bundle2 = bundle.getBundle(str);
                    if (bundle2 != null) {
                        builder.h = (Rating) Rating.CREATOR.fromBundle(bundle2);
                    }
                }
                str = MediaMetadata.W;
                if (bundle.containsKey(str)) {
                    Bundle bundle3 = bundle.getBundle(str);
                    if (bundle3 != null) {
                        builder.i = (Rating) Rating.CREATOR.fromBundle(bundle3);
                    }
                }
                // From here on, each integer or boolean is boxed and assigned only when its key
                // exists, and this method does not assign the others. For example, a bundle
                // holding only Z with value 3 sets m to 3 and assigns none of n through F.
                str = MediaMetadata.Z;
                if (bundle.containsKey(str)) {
                    builder.m = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.k0;
                if (bundle.containsKey(str)) {
                    builder.n = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.G0;
                if (bundle.containsKey(str)) {
                    builder.o = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.Y0;
                if (bundle.containsKey(str)) {
                    builder.p = Boolean.valueOf(bundle.getBoolean(str));
                }
                str = MediaMetadata.H0;
                if (bundle.containsKey(str)) {
                    builder.q = Boolean.valueOf(bundle.getBoolean(str));
                }
                str = MediaMetadata.I0;
                if (bundle.containsKey(str)) {
                    builder.r = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.J0;
                if (bundle.containsKey(str)) {
                    builder.s = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.K0;
                if (bundle.containsKey(str)) {
                    builder.t = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.L0;
                if (bundle.containsKey(str)) {
                    builder.u = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.M0;
                if (bundle.containsKey(str)) {
                    builder.v = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.N0;
                if (bundle.containsKey(str)) {
                    builder.w = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.R0;
                if (bundle.containsKey(str)) {
                    builder.A = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.S0;
                if (bundle.containsKey(str)) {
                    builder.B = Integer.valueOf(bundle.getInt(str));
                }
                str = MediaMetadata.X0;
                if (bundle.containsKey(str)) {
                    builder.F = Integer.valueOf(bundle.getInt(str));
                }
                // The filled builder is handed directly to the MediaMetadata constructor, which
                // reads its fields.
                return new MediaMetadata(builder);
            default:
                Timeline timeline = Timeline.EMPTY;
                // Windows and periods are each read from a binder stored under their own key (b
                // and c) and rebuilt into an ImmutableList through their type's CREATOR.
                ImmutableList windows = Timeline.fromBundleListRetriever(Timeline.Window.CREATOR, BundleUtil.getBinder(bundle, Timeline.b));
                ImmutableList periods = Timeline.fromBundleListRetriever(Timeline.Period.CREATOR, BundleUtil.getBinder(bundle, Timeline.c));
                int[] intArray = bundle.getIntArray(Timeline.d);
                // When no int array is stored under d, an identity sequence sized to the window
                // count is used instead. For example, three windows give {0, 1, 2}, and zero
                // windows give an empty array.
                if (intArray == null) {
                    intArray = new int[windows.size()];
                    for (int i2 = 0; i2 < intArray.length; i2++) {
                        intArray[i2] = i2;
                    }
                }
                // The rebuilt windows, periods and int array go into a RemotableTimeline in that
                // order.
                return new Timeline.RemotableTimeline(windows, periods, intArray);
        }
    }
}
