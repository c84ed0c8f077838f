/*
 * Lazily created shared Observable that broadcasts LoginStatus objects; setChanged must precede
 * notifyObservers or nothing is delivered.
 */
package com.pelredor.cn.helper

import java.util.Observable

class LoginStatusChange : Observable() {
    companion object {
        val instance : LoginStatusChange by lazy { LoginStatusChange() }
    }
    fun notifyDataChange(data: LoginStatus) {
        this.setChanged()
        this.notifyObservers(data)
    }

    open class LoginStatus {
        var isLogin: Boolean = false
    }
}
