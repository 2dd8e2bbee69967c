/*
 * Checks that data-binding layouts and activities start with the views they should. Layouts is run
 * once per qualifying layout file, named by the file. It inflates each through DataBindingUtil and
 * matches the binding class name derived from the file name. Activities starts every activity the
 * package manager lists in one test, and runCatching turns each failure into a line of text. A
 * broken screen therefore does not hide the others, and Enclosed runs both nested classes.
 */
package com.brareto.camera.idphoto

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity
import com.brareto.camera.idphoto.wxapi.WXEntryActivity
import com.brareto.picture.PictureCropActivity
import com.brareto.camera.idphoto.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.runners.Enclosed
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import java.io.File

/** Every data-binding layout inflates into its own binding class, and every activity opens with its layout. */
@RunWith(Enclosed::class)
class LayoutTest {

    @RunWith(ParameterizedRobolectricTestRunner::class)
    class Layouts(private val name: String) : AppTest() {

        companion object {
            @JvmStatic
            @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
            fun layouts(): List<Array<Any>> = File("src/main/res/layout").listFiles()!!
                .filter { it.readText().contains("android:tag=\"layout/${it.nameWithoutExtension}_0\"") }
                .map { arrayOf<Any>(it.nameWithoutExtension) }.sortedBy { it[0] as String }
        }

        @Test
        fun inflatesIntoItsOwnBinding() {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            // The wrapper applies the app's theme, so themed attributes in the layout resolve
            // during inflation.
            val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            // For example, activity_main becomes "Activity", "Main", joined as
            // ActivityMainBinding.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // The inflated object may be a generated Impl subclass; dropping that suffix lets
            // either form match.
            assertEquals(expected, binding.javaClass.simpleName.removeSuffix("Impl"))
        }
    }

    class Activities : AppTest() {

        @Test
        fun eachOpensWithItsLayout() {
            val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            // The crop screen needs a picture, given as ResourceSelectorProviderImpl.cropPhoto gives it.
            val picture = File(app.cacheDir, "crop.png").apply {
                // A small PNG in the cache dir is enough for the crop screen to open.
                outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val crop = Intent().putExtra("resourceUri", Uri.fromFile(picture).toString())
                .putExtra("customRatio", 0.75f).putExtra("pictureCROPMODEL", false)
            val failed = activities.mapNotNull { info ->
                runCatching {
                    val cls = Class.forName(info.name)
                    @Suppress("UNCHECKED_CAST")
                    val activity = start(cls as Class<out Activity>, if (cls == PictureCropActivity::class.java) crop else null)
                    if (activity !is WXEntryActivity && activity !is WXPayEntryActivity) { // WeChat callbacks: no layout
                        val content = activity.findViewById<ViewGroup>(android.R.id.content)
                        assertTrue(content.childCount > 0)
                        // For a LibActivity, the first content child must be its binding's root,
                        // so the content view is the one the binding inflated.
                        if (activity is LibActivity<*>) assertSame(activity.binding.root, content.getChildAt(0))
                    }
                }.exceptionOrNull()?.let { "${info.name}: $it" }
            }
            // Comparing with an empty string puts every failing activity and its error into the
            // assertion message.
            assertEquals("", failed.joinToString("\n"))
        }
    }
}
