// Branches of MultiTypeHandler.java (its Bundleable.Creator, Tink c_2.a_2, Continuation, SuccessContinuation and OnSuccessListener roles: fromBundle types 0 and default, g, both then, onSuccess) moved out of the build: they drive R8-renamed internals of ExoPlayer (MediaItem.f_2 and its builder, the l1/ThumbRating bundle keys), Tink (the HMAC key parser, its shaded protobuf), Play measurement (z9), Firebase Messaging (k_2), Firebase Remote Config (ConfigFetchHandler.a_2) and gRPC (ClientCall.b), which the served libraries do not expose.
package com.application.zomato.user.drawer;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.l1;
import com.google.android.gms.measurement.internal.z9;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.proto.b0;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.grpc.ClientCall;

import java.security.GeneralSecurityException;

/**
 * Callback object whose type, fixed at construction, picks the fromBundle branch; the other
 * callbacks ignore the type.
 */
public final class MultiTypeHandlerLibraryBranches implements Bundleable.Creator, com.google.crypto.tink.internal.c_2.a_2, Continuation, OnSuccessListener, SuccessContinuation {
    public final int type;

    public MultiTypeHandlerLibraryBranches(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                // getClass() on the Uri throws NullPointerException when the bundle lacks it, so a
                // bundle without a Uri fails before the builder is made.
                Uri uri = (Uri) bundle.getParcelable(MediaItem.f_2.h);
                uri.getClass();
                MediaItem.f_2.a_2 builder = new MediaItem.f_2.a_2(uri);
                builder.b = bundle.getString(MediaItem.f_2.i);
                builder.c = bundle.getString(MediaItem.f_2.j);
                // Missing int keys read as 0 and missing string keys as null, so a bundle with
                // only the Uri still builds.
                builder.d = bundle.getInt(MediaItem.f_2.k, 0);
                builder.e = bundle.getInt(MediaItem.f_2.l, 0);
                builder.f = bundle.getString(MediaItem.f_2.m);
                builder.g = bundle.getString(MediaItem.f_2.n);
                return new MediaItem.f_2(builder);
            default:
                // The bundle's int under l1.a must equal 3, with -1 when the key is absent, or the
                // check call on the line fails before any rating is built.
                com.google.android.exoplayer2.util.a_2.b(bundle.getInt(l1.a, -1) == 3);
                boolean z = bundle.getBoolean(ThumbRating.e, false);
                // When the first boolean is false or absent the no-argument constructor is used
                // and the second boolean is never read.
                return z ? new ThumbRating(bundle.getBoolean(ThumbRating.f, false)) : new ThumbRating();
        }
    }

    @Override // com.google.crypto.tink.internal.c_2.a_2
    public final Key g(com.google.crypto.tink.internal.t tVar) throws GeneralSecurityException {
        com.google.crypto.tink.internal.r rVar = (com.google.crypto.tink.internal.r) tVar;
        com.google.crypto.tink.internal.l_2 parser = com.google.crypto.tink.mac.i_2.a_5;
        // This check runs outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!rVar.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            // Parses the serialized key bytes in rVar.c; malformed bytes throw
            // InvalidProtocolBufferException, which the catch turns into GeneralSecurityException.
            b0 keyProto = b0.O(com.google.crypto.tink.shaded.protobuf.k_2.a(), rVar.c);
            // Any nonzero M() value skips building and reaches the version error, which the catch
            // does not intercept because it is neither caught type.
            if (keyProto.M() == 0) {
                com.google.crypto.tink.mac.h_2.a_2 parametersBuilder = new com.google.crypto.tink.mac.h_2.a_2();
                // The parameter size is taken from the size of the proto's K() value, the same
                // value whose bytes become the key material.
                parametersBuilder.a = keyProto.K().size();
                parametersBuilder.b = keyProto.L().K();
                parametersBuilder.c = com.google.crypto.tink.mac.i_2.a(keyProto.L().J());
                parametersBuilder.d = com.google.crypto.tink.mac.i_2.b(rVar.e);
                com.google.crypto.tink.mac.h_2 parameters = parametersBuilder.a();
                com.google.crypto.tink.mac.g_2.a_2 keyBuilder = new com.google.crypto.tink.mac.g_2.a_2();
                keyBuilder.a = parameters;
                keyBuilder.b = new z9(com.google.crypto.tink.util.a_2.a(keyProto.K().toByteArray()));
                keyBuilder.c = rVar.f;
                return keyBuilder.a();
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object obj = com.google.firebase.messaging.k_2.c;
        // Returns -1 whatever the task's outcome; the field read has no effect on the result.
        return -1;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        ConfigFetchHandler.a_2 fetchResponse = (ConfigFetchHandler.a_2) obj;
        // The fetch response is cast but not used; the returned task comes from h_2.e with null.
        return com.google.android.gms.tasks.h_2.e(null);
    }

    /**
     * Casts the success result to ClientCall and calls its b().
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((ClientCall) obj).b();
    }
}
