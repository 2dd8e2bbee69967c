/*
 * Fourteen formats: five still-image types, then nine video types; ofPhoto builds a new set of the
 * first five on each call.
 */
package com.brareto.camera.idphoto.providers.resourceselector

/**
 * The media types a ResourceSelectorProvider can be asked to pick.
 */
enum class MimeType {
    JPEG, PNG, GIF, BMP, WEBP,
    MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI;

    companion object {
        /** The still-image types. */
        fun ofPhoto(): Set<MimeType> = setOf(JPEG, PNG, GIF, BMP, WEBP)
    }
}
