/*
 * Open subclass of LibComponent with no members of its own.
 */
package com.brareto.camera.idphoto.common.ui

import com.brareto.architecture.base.LibComponent

open class CommonBaseViewModel : LibComponent()
