/*
 * Wraps Baidu mobile statistics calls for custom events and page start and end tracking. The init
 * block runs when the object is first used and turns SDK debug mode on in every environment except
 * PRODUCTION.
 */
package com.pelredor.cn.baidu

import android.content.Context
import com.baidu.mobstat.StatService
import com.pelredor.cn.BuildConfig
import com.pelredor.cn.enumeration.EnvironmentType

object BaiduUtil {

    init {
        if(BuildConfig.EnvironmentType == EnvironmentType.PRODUCTION){
            StatService.setDebugOn(false)
        }else{
            StatService.setDebugOn(true)
        }
    }


    fun recordEvent(context: Context, event_id: String, params:String) {
        StatService.onEvent(context,event_id,params,1)
    }

    fun recordPageStart(context: Context, pageName: String) {
        StatService.onPageStart(context,pageName)
    }

    fun recordPageEnd(context: Context, pageName: String) {
        StatService.onPageEnd(context,pageName)
    }
}
