// Stand-in for the Android system's part in running the app (Robolectric is the app's host
// here): it starts the activities the app asks for, as the system would (a singleTask one already
// in the task comes back to the top), keeps them in a task stack with their lifecycle, hands a
// result back to the activity that asked for it, recreates one as a rotation does, and lets the
// main looper run while the app works.
package stubhost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.memory.BitmapPoolType
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.platform.PlatformDecoderOptions
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class Device {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    private val stack = ArrayList<Entry>()

    init {
        // This JVM has none of Fresco's native libraries, and its BitmapFactory fills no reused
        // bitmap: images load through Java memory and decode into new bitmaps. Fresco keeps one
        // pipeline for the process, so the App's is dropped first.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Fresco.shutDown()
        ImagePipelineFactory::class.java.getDeclaredField("sImagePipeline").apply { isAccessible = true }.set(null, null)
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setPoolFactory(PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build()))
            .apply { experiment().setPlatformDecoderOptions(PlatformDecoderOptions(avoidPoolGet = true)) }.build(), null, false)
    }

    /** The activity on top of the task, or null once every activity has finished. */
    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** Starts [cls] as the launcher would. */
    fun launch(cls: Class<out Activity>): Activity =
        start(Intent(ApplicationProvider.getApplicationContext(), cls).setAction(Intent.ACTION_MAIN), -1)

    /** Starts the activity [intent] names, as the system does when the app calls startActivity. */
    fun start(intent: Intent, requestCode: Int = -1): Activity {
        val below = stack.lastOrNull()?.controller
        below?.pause()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val kept = stack.indexOfFirst { it.controller.get().componentName == intent.component }
        if (kept >= 0 && context.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // A single-task activity already in the task comes back to the top: what lies above it
            // finishes, and it is handed the Intent.
            val above = stack.subList(kept + 1, stack.size).toList()
            stack.subList(kept + 1, stack.size).clear()
            val controller = stack[kept].controller.newIntent(intent)
            if (above.isNotEmpty()) controller.restart()
            controller.resume()
            above.reversed().forEachIndexed { index, entry ->
                entry.controller.get().finish()
                if (index == 0) entry.controller.stop()
                entry.controller.destroy()
            }
            return controller.get()
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(Entry(controller, requestCode, intent))
        below?.stop()
        return controller.get()
    }

    /** Recreates the top activity, as the system does on a configuration change such as a rotation. */
    fun recreate() {
        stack.last().controller.recreate()
    }

    /**
     * Runs the main looper (answers from the server arrive on it) until [done] holds for the top
     * activity, starting and finishing activities as the app asks; fails after [timeoutMillis].
     */
    fun runUntil(timeoutMillis: Long = 10_000, done: (Activity?) -> Boolean): Activity? {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            step()
            if (done(top)) return top
            check(System.currentTimeMillis() < deadline) { "timed out; top activity: $top" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for [millis], starting and finishing activities as the app asks. */
    fun runFor(millis: Long): Activity? {
        val end = System.currentTimeMillis() + millis
        return runUntil(millis + 10_000) { System.currentTimeMillis() >= end }
    }

    /**
     * One turn: a frame's time passes on the main looper (its tasks and the frames run), then what
     * was asked is started and what finished is closed.
     */
    fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val caller = top
        if (caller != null) {
            val started = shadowOf(caller).nextStartedActivityForResult
            if (started != null) {
                if (started.intent.component?.packageName == caller.packageName) {
                    start(started.intent, started.requestCode)
                }
                return
            }
        }
        for (index in stack.indices.reversed()) {
            val entry = stack[index]
            val activity = entry.controller.get()
            if (!activity.isFinishing) continue
            stack.removeAt(index)
            val wasTop = index == stack.size
            if (wasTop) entry.controller.pause()
            val below = stack.lastOrNull()
            if (wasTop && below != null) {
                if (entry.requestCode >= 0) {
                    shadowOf(below.controller.get()).receiveResult(
                        entry.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent
                    )
                }
                below.controller.restart().resume()
            }
            if (wasTop) entry.controller.stop()
            entry.controller.destroy()
            return
        }
    }
}
