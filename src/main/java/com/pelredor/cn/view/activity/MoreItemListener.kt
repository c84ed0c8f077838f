/*
 * Acts on the entry chosen in the more-items dialog of the item detail screen. A when block
 * matches the entry. Home and search start their activities. My messages opens the message screen
 * for a logged-in user and the login screen otherwise. Share records an analytics event and opens
 * the system share chooser with the item's title and link. Cancelling only writes a log line.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.MoreItemRecyclerViewAdapter
import com.pelredor.cn.view.fragment.MoreItemDialogFragment
import timber.log.Timber

class MoreItemListener(
    private val shopItemDetail: ActivityShopItemDetail,
    private val entityShopItemDetail: EntityShopItemDetail
) : MoreItemDialogFragment.OnItemListener {
    override fun onItem(moreItem: MoreItemRecyclerViewAdapter.MoreItem) {

        Timber.d("moreItem: $moreItem")
        when (moreItem) {
            MoreItemRecyclerViewAdapter.MoreItem.HOME -> {
                val intent = Intent(shopItemDetail, MainActivity::class.java)
                shopItemDetail.startActivity(intent)
            }
            MoreItemRecyclerViewAdapter.MoreItem.SEARCH -> {
                val intent = Intent(shopItemDetail, SearchKeywordActivity::class.java)
                shopItemDetail.startActivity(intent)
            }
            MoreItemRecyclerViewAdapter.MoreItem.MY_MESSAGE -> {
                // AuthInfo.isLogin() decides the target, so a user who is not logged in is sent to
                // LoginActivity through ToolsUtil.ChangeActivity instead.
                if (AuthInfo.isLogin()) {
                    val intent = Intent(shopItemDetail, MyMessageActivity::class.java)
                    shopItemDetail.startActivity(intent)
                } else {
                    ToolsUtil.ChangeActivity(
                        shopItemDetail,
                        LoginActivity::class.java,
                        null
                    )
                }

            }
            MoreItemRecyclerViewAdapter.MoreItem.SHARE -> {
                BaiduUtil.recordEvent(
                    shopItemDetail, "分享：" +
                            "商品", "分享：商品"
                )
                // ACTION_SEND with the text/plain type lets any app that accepts plain text take
                // the share. The subject is the app name, and the body puts the title and
                // shareItemUrl on separate lines.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, shopItemDetail.getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    entityShopItemDetail.item.title + "\n" + entityShopItemDetail.item.shareItemUrl
                )
                // createChooser shows a picker titled with share_to rather than going straight to
                // a single handler.
                shopItemDetail.startActivity(
                    Intent.createChooser(
                        intent,
                        shopItemDetail.getString(R.string.share_to)
                    )
                )
            }
        }
    }

    override fun onCancel() {
        Timber.d("onCancel()")
    }
}
