/*
 * Mirrors the BidingCacheData preferences: the defaults load the stored item id and buy-now flag,
 * and saveData writes them back.
 */
package com.pelredor.cn.data.local.entity

import com.pelredor.cn.data.local.sharedpreferences.BidingCacheData

data class BidingData(
    var itemId:String = BidingCacheData.itemId,
    var isBuyNow:Boolean = BidingCacheData.isBuyNow
){
    fun saveData() {
        BidingCacheData.itemId = itemId
        BidingCacheData.isBuyNow = isBuyNow
    }

    /**
     * Leaves this object's fields unchanged.
     */
    fun clearData(){
        BidingCacheData.clear()
    }
}
