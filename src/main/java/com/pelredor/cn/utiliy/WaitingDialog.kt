/*
 * Shows a dialog that cannot be cancelled and counts down from 15 seconds, updating its message
 * and a progress bar once per second, then runs the supplied Action and cancels itself. onStart
 * posts a Runnable on the main thread that reposts itself every 1000 ms and decrements the shared
 * time counter, and onStop removes it so no tick runs after the dialog stops. Title, message and
 * icon go into views of the inflated custom layout.
 */
package com.pelredor.cn.utiliy

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelredor.cn.R

class WaitingDialog(
        private val mContext: Context,
        title: String,
        private val Msg: String,
        private val action: Action
) : AlertDialog(mContext) {

    /**
     * Callback run on the main thread when the countdown reaches zero, just before the dialog is
     * cancelled.
     */
    interface Action {
        fun run()
    }

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var ivIcon: ImageView? = null
    /**
     * Inflated at construction so init and the set overrides can find their views before the
     * dialog is shown.
     */
    private val dialogView: View = View.inflate(context, R.layout.dialog_progress, null)
    private lateinit var pbWaitingBar: ProgressBar

    private val timelimit: Int = 15

    /**
     * Remaining seconds, decremented once per tick; onStart does not reset it, so showing the
     * dialog again continues from what is left.
     */
    private var time: Int = timelimit

    /**
     * Animates the bar from its current value to progressTo over 1.5 s, slowing toward the end.
     */
    private fun initAnimation(progress: ProgressBar, progressTo: Int) {
        val progressAnimator = ObjectAnimator.ofInt(progress, "progress", progressTo)
        progressAnimator.duration = 1500
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()
    }

    /**
     * setTitle and setMessage here call the overrides below, so the text lands in the custom
     * layout.
     */
    init {
        pbWaitingBar = dialogView.findViewById(R.id.dialog_waiting_progress)
        setView(dialogView)
        setCancelable(false)
        setTitle(title)
        setMessage(Msg)
    }


    override fun setTitle(title: CharSequence?) {
        tvTitle = dialogView.findViewById(R.id.dialog_waiting_title)
        tvTitle!!.text = title
    }

    override fun setMessage(message: CharSequence) {
        tvContent = dialogView.findViewById(R.id.dialog_waiting_content)
        tvContent!!.text = message
    }

    override fun setIcon(icon: Int) {
        ivIcon = dialogView.findViewById(R.id.dialog_waiting_icon)
        ivIcon!!.setImageDrawable(ContextCompat.getDrawable(mContext, icon))
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val runnable = object : Runnable {
        override fun run() {
            // Ticks show 15 down to 1, so the action runs about 15 seconds after onStart.
            if (time <= 0) {
                action.run()
                cancel()
                return
            }

            // Msg is used as a format string and receives the remaining seconds.
            setMessage(String.format(Msg, time))

            // Integer step is 100/15+1 = 7 per elapsed second: time 15 gives 0 and time 1 gives
            // 7*14 = 98, and the two checks below clamp the result to 0..100.
            val value = (100 / timelimit + 1) * (timelimit - time)
            val newValue = if (value > 0) value else 0
            val realNewValue = if (newValue >= 100) 100 else newValue

            initAnimation(pbWaitingBar, realNewValue)
            pbWaitingBar.progress = realNewValue

            time--
            handler.postDelayed(this, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        // The first tick runs at once, so the full count shows immediately.
        handler.post(runnable)
        pbWaitingBar.progress = 0
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(runnable)
    }
}
