/*
 * Declares a class with no members or behaviour of its own.
 */
package com.brareto.camera.idphoto.common.bean

class EmptyBean {
}
