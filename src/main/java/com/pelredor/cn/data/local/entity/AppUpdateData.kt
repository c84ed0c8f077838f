/*
 * Carries remote app config info with upgrade and forced-upgrade flags, the target version and its
 * description.
 */
package com.pelredor.cn.data.local.entity

import com.pelredor.cn.data.remote.entity.AppConfigEntity

data class AppUpdateData(
    val appInfo:AppConfigEntity.AppInfo,
    val isUpgrade:Boolean,
    val isForceUpgrade:Boolean,
    val version:String,
    val description:String
)
