package com.av.avapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * "Start" the app without a device: Robolectric launches the main Activity, then the visible
 * texts of the screen are printed and a screenshot is saved. Not matched by surefire's default
 * includes, so `mvn test` skips it; run it with `mvn -q test -Dtest=AppLauncher` or through main().
 * The app's servers run as their stand-ins while it runs (TestAvApplication).
 * System properties: launcher.activity, launcher.qualifiers, launcher.out
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @After
    fun stopStandIns() = StandIns.stop()

    @Test
    fun launch() {
        RuntimeEnvironment.setQualifiers(System.getProperty("launcher.qualifiers", "w360dp-h640dp-xhdpi"))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(System.getProperty("launcher.activity", MainActivity::class.java.name)) as Class<out Activity>
        var activity = Robolectric.buildActivity(cls).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(30) { looper.idle(); Thread.sleep(10) }     // let coroutines / background work post back
        // The start may open another screen of the app first (the first run's welcome): show that one.
        shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == activity.packageName }?.let {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<out Activity>, it).setup().get()
            repeat(30) { looper.idle(); Thread.sleep(10) }
        }

        val root = activity.window.decorView.rootView
        println("=== ${activity.javaClass.simpleName}: visible texts ===")
        visibleTexts(root).forEach { println(it) }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("launcher.out", "target/launcher/screen.png")).absoluteFile
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${root.width}x${root.height} -> $out ===")
    }

    private fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown) return out
        when {
            v is TextInputLayout && v.hint != null -> out += "[${v.javaClass.simpleName}] hint: ${v.hint}"
            v is EditText && v.text.isNullOrEmpty() && v.hint != null -> out += "[${v.javaClass.simpleName}] hint: ${v.hint}"
            v is TextView && !v.text.isNullOrBlank() -> out += "[${v.javaClass.simpleName}] ${v.text}"
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
