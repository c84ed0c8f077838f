/*
 * Request verbs passed to HttpClient.request and printed in request log lines.
 */
package com.pelredor.cn.network

enum class HttpMethod {
    GET,
    POST
}
