/*
 * Holds one page of results of type T, with page numbers, first/last and next/previous flags, and
 * a nullable item list.
 */
package com.brareto.camera.idphoto.common.bean

data class BasePageBean<T>(
    var endRow: Int = 0,
    var firstPage: Int = 0,
    var hasNextPage: Boolean = false,
    var hasPreviousPage: Boolean = false,
    var isFirstPage: Boolean = false,
    var isLastPage: Boolean = false,
    var lastPage: Int = 0,
    var list: ArrayList<T>? = null
)
