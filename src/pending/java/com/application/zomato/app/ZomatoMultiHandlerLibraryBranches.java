// Members of ZomatoMultiHandler.java moved out of the build: apply (datatransport d_2; types 5 and default: Firebase Messaging s.a/reporting a_2 and Firebase Performance g_2 encoders), Tink c_2.a_2 g (AES-GCM-SIV key parsing over shaded protobuf, Play measurement z9) and FeatureManager.a_2 j (Facebook g_2); R8-renamed internals the served libraries do not expose.
package com.application.zomato.app;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.measurement.internal.z9;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Implements three library callback interfaces; the constructor's type only changes the branch
 * that apply takes.
 */
public final class ZomatoMultiHandlerLibraryBranches implements FeatureManager.a_2,
        com.google.crypto.tink.internal.c_2.a_2, com.google.android.datatransport.d_2 {
    /**
     * Only apply reads it: 5 picks the messaging event encoder, and any other value takes the
     * default branch.
     */
    public final int type;

    public ZomatoMultiHandlerLibraryBranches(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            default: {
                // Casts obj to the performance type and returns its a(); an object of another type
                // throws ClassCastException.
                return ((com.google.firebase.perf.v1.g_2) obj).a();
            }
            case 5: {
                com.google.firebase.messaging.reporting.a_2 event = (com.google.firebase.messaging.reporting.a_2) obj;
                // The getClass calls act as null checks, throwing NullPointerException for a null
                // event or encoder before anything is encoded.
                event.getClass();
                ProtobufEncoder encoder = com.google.firebase.messaging.s.a;
                encoder.getClass();
                // Encodes into memory and returns the bytes; on IOException, whatever was written
                // so far is returned.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.a(event, stream);
                } catch (IOException e) {
                    // writing to an in-memory stream does not fail
                }
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final Key g(com.google.crypto.tink.internal.t object) throws GeneralSecurityException {
        com.google.crypto.tink.internal.r serialization = (com.google.crypto.tink.internal.r) object;
        com.google.crypto.tink.internal.l_2 keyParser = com.google.crypto.tink.aead.p.a_5;
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            ByteString keyValue = serialization.c;
            com.google.crypto.tink.proto.n protoKey = com.google.crypto.tink.proto.n.L(com.google.crypto.tink.shaded.protobuf.k_2.a(),
                    keyValue);
            // Any key version other than 0 is rejected.
            if (protoKey.J() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int n2 = protoKey.I().size();
            // For example, a 24-byte key fails here even though AES has a 24-byte size; only 16
            // and 32 pass.
            if (n2 != 16 && n2 != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(n2)));
            }
            Integer n3 = n2;
            com.google.crypto.tink.aead.o.a_2 variant = com.google.crypto.tink.aead.p.a(serialization.e);
            if (n3 == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            com.google.crypto.tink.aead.o parameters = new com.google.crypto.tink.aead.o(n3, variant);
            com.google.crypto.tink.aead.m.a_2 builder = new com.google.crypto.tink.aead.m.a_2();
            builder.a = parameters;
            // toByteArray copies the bytes out of the ByteString before they are wrapped for the
            // builder.
            byte[] keyBytes = protoKey.I().toByteArray();
            builder.b = new z9(com.google.crypto.tink.util.a_2.a(keyBytes));
            // Copies the serialization's f value into the builder unchanged.
            builder.c = serialization.f;
            return builder.a();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public final void j(boolean enabled) {
        // Only a true argument changes state by setting the static o field; a false argument
        // leaves it as it was.
        if (enabled) {
            com.facebook.g_2.o = true;
        } else {
            com.facebook.g_2 sdk = com.facebook.g_2.a;
        }
    }
}
