/*
 * Empty FileProvider subclass that keeps androidx FileProvider behaviour unchanged.
 */
package com.pelredor.cn.provider

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider() {

}
