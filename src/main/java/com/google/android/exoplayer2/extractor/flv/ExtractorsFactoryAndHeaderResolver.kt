/*
 * One object fills three ExoPlayer roles. As an extractor factory it always offers only an FLV
 * extractor, ignoring the URI and response headers. As a bundle creator it rebuilds a
 * TrackGroupArray. As a data source resolver it adds the app's request headers to each DataSpec
 * and leaves reported URIs unchanged.
 */
package com.google.android.exoplayer2.extractor.flv

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ExtractorsFactoryAndHeaderResolver :
    ExtractorsFactory,
    Bundleable.Creator<TrackGroupArray>,
    ResolvingDataSource.Resolver {
    override fun resolveReportedUri(uri: Uri) = uri

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // The provider must be set before any data is resolved, or the !! throws.
        return dataSpec.withRequestHeaders(AtomicLibInit.provider!!.getRequestHeaders())
    }
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(FlvExtractor())
    }
    override fun fromBundle(bundle: Bundle): TrackGroupArray {
        // The track group list is stored under field 0, encoded by Util.intToStringMaxRadix; if
        // that list is missing, an empty TrackGroupArray is returned.
        val bundles =
            bundle.getParcelableArrayList<Bundle>(Util.intToStringMaxRadix(0))
        return if (bundles == null) TrackGroupArray() else TrackGroupArray(
            *BundleableUtil.fromBundleList(
                TrackGroup.CREATOR,
                bundles
            ).toTypedArray()
        )
    }}
