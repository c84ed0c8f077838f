/*
 * Timber debug tree whose generated tag joins the class tag, method and line with bars, e.g.
 * Foo|bar|42.
 */
package com.pelredor.cn.log

import timber.log.Timber

open class DebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? {
        return String.format(
            "%s|%s|%s",
            super.createStackElementTag(element),
            element.methodName,
            element.lineNumber
        )
    }
}
