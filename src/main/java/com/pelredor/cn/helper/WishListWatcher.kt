/*
 * Observer base whose update ignores every notification; subclasses override it.
 */
package com.pelredor.cn.helper

import java.util.Observable
import java.util.Observer

open class WishListWatcher : Observer {
    override fun update(observable: Observable?, data: Any?) {}
}
