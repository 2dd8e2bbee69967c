package app.collections

import kotlin.jvm.internal.markers.KMutableCollection

/**
 * Base for mutable collections of any element type that also carry KMutableCollection.
 */
abstract class ObjectCollection : MutableCollection<Any>, KMutableCollection
