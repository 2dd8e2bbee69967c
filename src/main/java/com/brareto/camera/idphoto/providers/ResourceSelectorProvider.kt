package com.brareto.camera.idphoto.providers

import android.net.Uri
import com.brareto.camera.idphoto.providers.resourceselector.MimeType
import provider.ProviderBase

interface ResourceSelectorProvider : ProviderBase {
    /**
     * By default at least one photo is needed and Int.MAX_VALUE sets no real upper limit. null
     * when the pick is cancelled.
     */
    suspend fun selectPhotos(minCount: Int = 1, maxCount: Int = Int.MAX_VALUE): List<Uri>?

    suspend fun cropPhoto(uri: Uri?, w: Int, h: Int) : String?

    /**
     * Same count defaults as selectPhotos, limited to the given MIME types.
     */
    suspend fun select(types: Set<MimeType>, minCount: Int = 1, maxCount: Int = Int.MAX_VALUE): List<Uri>?
}
