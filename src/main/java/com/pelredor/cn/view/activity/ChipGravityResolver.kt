/*
 * Gravity resolver for the chips layout that centers every chip, whatever its position.
 */
package com.pelredor.cn.view.activity

import android.view.Gravity

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver

internal object ChipGravityResolver : IChildGravityResolver {
	override fun getItemGravity(position: Int): Int {
		return Gravity.CENTER
	}

}
