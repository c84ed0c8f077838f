/*
 * Makes a view draggable inside a root view and animates view moves. A touch shorter than the
 * interval counts as a click. Moves after the interval reposition the view with its centre under
 * the finger, reporting each new position to moveAt before moving.
 */
package com.pelredor.cn.extension

import android.view.MotionEvent
import android.view.View

fun View.dragView(
    rootView: View,
    longIntervalTimeOfMilliseconds: Long = 100,
    onClickAction: () -> Unit,
    moveAt: (x: Float, y: Float) -> Unit) {
    var downTime: Long = System.currentTimeMillis()
    var moveTime: Long = 0L
    var upTime: Long = 0L

    this.setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                return@setOnTouchListener true
            }

            // move without touching can not receive this event
            MotionEvent.ACTION_MOVE -> {
                moveTime = event.eventTime

                // Only moves that come at least the interval after touch-down drag the view, so
                // short jitter during a tap is ignored.
                if (moveTime - downTime >= longIntervalTimeOfMilliseconds) {
                    val parentWidth = rootView.measuredWidth
                    val parentHeight = rootView.measuredHeight
                    val rootLocation = IntArray(2)
                    rootView.getLocationOnScreen(rootLocation)
                    val newViewX = event.rawX - rootLocation[0] - view.width / 2
                    val newViewY = event.rawY - rootLocation[1] - view.height / 2

                    // A position that would put any edge outside the root is dropped, not clamped.
                    if (newViewX >= 0 && newViewY >= 0 &&
                        newViewX < (parentWidth - view.width) &&
                        newViewY < (parentHeight - view.height)
                    ) {
                        moveAt.invoke(newViewX, newViewY)
                        view.move(newViewX, newViewY)
                    }
                }

                return@setOnTouchListener false
            }

            // click
            MotionEvent.ACTION_UP -> {
                upTime = event.eventTime
                val clickDuration = upTime - downTime

                // An up event at or after the interval, such as the end of a drag, gives no click.
                if (clickDuration < longIntervalTimeOfMilliseconds) {
                    onClickAction.invoke()
                }

                return@setOnTouchListener true
            }

            else -> return@setOnTouchListener true
        }
    }
}

fun View.move(moveToX: Float, moveToY: Float, duration: Long = 0L) {
    // Posting defers the animation until the view's message queue runs it, and a duration of 0
    // makes the move immediate.
    this.post {
        this.animate()
            .x(moveToX)
            .y(moveToY)
            .setDuration(duration)
            .start()
    }
}
