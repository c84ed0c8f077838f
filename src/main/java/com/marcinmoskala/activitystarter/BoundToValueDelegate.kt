/*
 * Lazily resolves the property through getValueFromStarter with the owner's class, property name
 * and default, then caches the result; assigning a value first skips that lookup. Both accessors
 * lock on the delegate.
 */
package com.marcinmoskala.activitystarter

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BoundToValueDelegate<T>(default: T?) : ReadWriteProperty<Any, T?> {

    var valueSet: Boolean = false
    var default: T? = default
    var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = synchronized(this) {
        when {
            valueSet.not() -> getValueFromStarter(thisRef, thisRef.javaClass, property.name, default).also(::setNewValue)
            else -> value
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) = synchronized(this) {
        setNewValue(value)
    }

    private fun setNewValue(typedValue: T?) {
        value = typedValue
        valueSet = true
        // The default is read only before the first store, so it is released here.
        default = null
    }

    override fun toString() = when {
        valueSet -> value.toString()
        else -> "Lazy value not initialized yet."
    }
}
