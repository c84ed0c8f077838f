/*
 * Two operations on keywords, editing and finishing, with no attached values.
 */
package com.pelredor.cn.enumeration

enum class KeywordOperate {
    EDIT,
    FINISH
}
