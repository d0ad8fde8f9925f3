package com.google.android.exoplayer2.extractor.flv

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.extractor.e_2
import com.google.android.exoplayer2.extractor.i_2
import com.google.android.exoplayer2.h_2
import com.google.android.exoplayer2.source.o0
import com.google.android.exoplayer2.source.p0
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.w
import com.google.android.exoplayer2.util.d_2
import com.zomato.ui.atomiclib.init.AtomicLibInit

class b_2 :
    i_2,
    h_2.a_2,
    w.b_2 {
    /**
     * Every URI is returned unchanged.
     */
    override fun b(uri: Uri) = uri

    override fun a(dataSpec: DataSpec): DataSpec {
        // Every data spec is copied with the provider's current request headers, so the headers
        // are read again for each request.
        return dataSpec.c(AtomicLibInit.getProvider().getRequestHeaders())
    }
    /**
     * Neither the URI nor the response headers change the result; it is always a single FLV
     * extractor.
     */
    override fun c(uri: Uri?, responseHeaders: Map<String?, MutableList<String?>?>?): Array<e_2> {
        return d()
    }
    override fun d(): Array<e_2> {
        return arrayOf(FlvExtractor())
    }
    override fun f(bundle: Bundle): h_2 {
        val bundles =
            bundle.getParcelableArrayList<Bundle>(p0.e)
        // Without a stored bundle list an empty instance is built; otherwise each bundle is turned
        // back into an element.
        return if (bundles == null) p0() else p0(
            *d_2.a(
                o0.h,
                bundles
            ).toTypedArray()
        )
    }}
