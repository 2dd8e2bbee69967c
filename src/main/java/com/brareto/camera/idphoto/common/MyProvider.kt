/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.brareto.camera.idphoto.common

import androidx.core.content.FileProvider

class MyProvider : FileProvider()
