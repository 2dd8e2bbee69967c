@file:JvmName("MediaPipeResultKt")

package com.brareto.lib.imageprocess

import com.google.common.collect.ImmutableList
import com.google.mediapipe.formats.proto.LandmarkProto

/**
 * Only the first landmark list is used. An empty input yields an empty result of 1x1.
 */
fun ImmutableList<LandmarkProto.NormalizedLandmarkList>.toMediaPipeResult(
    transform: MediaPipeXYZ.() -> Unit = {}
): MediaPipeResult {
    val result = MediaPipeResult()
    getOrNull(0)?.also { landmarks ->
        landmarks.landmarkList?.forEach { point ->
            // 创建MediaPipeXYZ
            // 小数点后三位精确
            val a = point.x
            // Truncates toward zero to three decimals, e.g. 0.4567 becomes 0.456.
            val b = ((point.y) * 1000).toInt()
            val c = ((point.z) * 1000).toInt()
            val xyz = MediaPipeXYZ(
                (a * 1000).toInt() / 1000f,
                b / 1000f,
                c / 1000f
            )
            xyz.transform()
            result.add(xyz)
        }
    }
    return result
}
