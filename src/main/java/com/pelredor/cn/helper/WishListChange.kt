/*
 * Lazily created shared Observable that broadcasts WishListStatus (item id plus isAdd flag);
 * setChanged first lets notifyObservers deliver it.
 */
package com.pelredor.cn.helper

import java.util.Observable

class WishListChange : Observable() {
    companion object {
        val instance: WishListChange by lazy { WishListChange() }
    }

    fun notifyDataChange(data: WishListStatus) {
        this.setChanged()
        this.notifyObservers(data)
    }

    open class WishListStatus {
        var itemId: String = ""
        var isAdd: Boolean = false
    }
}
