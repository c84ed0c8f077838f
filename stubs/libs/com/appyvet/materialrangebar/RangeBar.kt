// Stand-in for the MaterialRangeBar library's RangeBar (not served by any registry): two pins on
// a price range, handed on to Material's RangeSlider. A pin's index counts ticks of 1 from
// tickStart.
package com.appyvet.materialrangebar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

class RangeBar(context: Context, attrs: AttributeSet?) : RangeSlider(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?)
        fun onTouchStarted(rangeBar: RangeBar)
        fun onTouchEnded(rangeBar: RangeBar)
    }

    constructor(context: Context) : this(context, null)

    fun setDrawTicks(drawTicks: Boolean) {
        isTickVisible = drawTicks
    }

    fun setTickStart(tickStart: Float) {
        valueFrom = tickStart
        values = values.map { it.coerceAtLeast(tickStart) }
    }

    fun setTickEnd(tickEnd: Float) {
        valueTo = tickEnd
        values = values.map { it.coerceAtMost(tickEnd) }
    }

    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) {
        values = listOf(leftPinValue.coerceIn(valueFrom, valueTo), rightPinValue.coerceIn(valueFrom, valueTo))
    }

    /**
     * Each call here adds one more pair of listeners, so an earlier listener keeps being called,
     * unlike MaterialRangeBar, which keeps a single listener and replaces it.
     */
    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener) {
        addOnChangeListener { slider, _, _ ->
            val (left, right) = slider.values.let { it[0] to it[it.size - 1] }
            listener.onRangeChangeListener(this, (left - valueFrom).toInt(), (right - valueFrom).toInt(),
                left.toInt().toString(), right.toInt().toString())
        }
        addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) = listener.onTouchStarted(this@RangeBar)
            override fun onStopTrackingTouch(slider: RangeSlider) = listener.onTouchEnded(this@RangeBar)
        })
    }
}
