/*
 * Declares one call that fetches a public IP address and reports it through a listener factory.
 */
package com.pelredor.cn.repository.interfaces

import com.pelredor.cn.listener.OnCallServerListener

interface ExternalServerApiRepository {
    fun getPublicIpAddress(onCallServerListener: () -> OnCallServerListener)
}
