/*
 * Process-wide mutable flag that every caller shares; it starts as false.
 */
package com.brareto.camera.idphoto.common.bean

object StatesBean {

    var  needRefresh :Boolean=false

}
