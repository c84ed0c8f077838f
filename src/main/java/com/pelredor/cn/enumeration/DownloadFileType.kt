/*
 * Maps each downloadable resource kind to the file name it is saved under.
 */
package com.pelredor.cn.enumeration

enum class DownloadFileType(val fileName: String){
    ERROR_CODE("ErrorCode.json"),
    APK("Pelredor.apk")
}
