package app.collections

import y9.CollectionMarker

/**
 * Base for mutable collections of any element type that also carry CollectionMarker.
 */
abstract class ObjectCollection : MutableCollection<Any>, CollectionMarker
