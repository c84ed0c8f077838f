/*
 * Names the three runtime environments, each carrying its lowercase string value.
 */
package com.pelredor.cn.enumeration

enum class EnvironmentType(val value: String) {
    PRODUCTION("production"),
    DEVELOPMENT("development"),
    TESTING("testing")
}
