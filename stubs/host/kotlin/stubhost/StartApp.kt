// The start command (README): runs the app from its launcher under Robolectric, the app's host
// here, with the server stand-in; does the host's part (Device) and no more; then saves a PNG of
// the screen reached and prints the texts on it. Not a test of a job.
package stubhost

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.view.activity.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer().start()
        try {
            // -Dstart.accepted=true: a device where the user accepted the terms on an earlier run.
            if (System.getProperty("start.accepted") == "true") AppInfo.isApproveByUseInstructions = true
            val device = Device()
            device.launch(SplashActivity::class.java)
            val activity = device.runFor(System.getProperty("start.seconds", "6").toLong() * 1000)
                ?: return println("The app closed.")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val png = File(System.getProperty("start.png", "target/start-screen.png")).absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { screenshot(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen reached: ${activity.javaClass.simpleName}${dialog?.let { " with a dialog" } ?: ""}")
            println("Texts on it:")
            texts(activity.window.decorView).forEach { println("  $it") }
            dialog?.window?.decorView?.let { view -> texts(view).forEach { println("  [dialog] $it") } }
            println("PNG: $png")
        } finally {
            server.stop()
        }
    }

    private fun screenshot(activity: Activity, dialog: Dialog?): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
