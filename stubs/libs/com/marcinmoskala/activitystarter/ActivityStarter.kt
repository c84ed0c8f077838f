// Stand-in for ActivityStarter's Kotlin delegates (not served by any registry): a property
// declared `by argExtra()` reads the extra that the generated *Starter put into the activity's
// Intent under "<package>.<decapitalised property name>StarterKey".
package com.marcinmoskala.activitystarter

import android.app.Activity
import kotlin.properties.ReadWriteProperty

@Suppress("UNCHECKED_CAST")
fun <T> argExtra(default: T? = null): ReadWriteProperty<Any, T> =
    BoundToValueDelegate(default) as ReadWriteProperty<Any, T>

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> getValueFromStarter(thisRef: Any, clazz: Class<*>, propertyName: String, default: T?): T {
    val beanName = if (propertyName.length > 1 && propertyName[1].isUpperCase()) propertyName
    else propertyName.replaceFirstChar { it.lowercaseChar() }
    val key = clazz.getPackage()!!.name + "." + beanName + "StarterKey"
    val extras = (thisRef as Activity).intent?.extras
    return (if (extras != null && extras.containsKey(key)) extras.get(key) else default) as T
}
