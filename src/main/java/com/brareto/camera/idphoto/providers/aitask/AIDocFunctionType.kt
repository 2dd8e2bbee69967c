/*
 * Maps each document kind to its lowercase type string.
 */
package com.brareto.camera.idphoto.providers.aitask

enum class AIDocFunctionType(val typeStr:String) {
    DOC("doc"),EXCEL("excel")
}
