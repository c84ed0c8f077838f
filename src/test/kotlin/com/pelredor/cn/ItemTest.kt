/*
 * Opens item detail screens under Robolectric and follows what they lead to: photos, web pages,
 * the quick menu, questions, the seller's store and favourites. Each test checks the screens and
 * the server store. Most tests start the detail with the Intent from ActivityShopItemDetailStarter
 * and wait until the auction id shows; back finishes the top activity and waits for the expected
 * one. Questions are driven on the Q&A screen's second tab through the fragment's view binding.
 * Store rows are read per member, 1001 by default, so a test can also check another account's
 * rows.
 */
package com.pelredor.cn

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.view.activity.ActivityAccVerify
import com.pelredor.cn.view.activity.ActivityHelpingCenter
import com.pelredor.cn.view.activity.ActivitySellerStore
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import com.pelredor.cn.view.activity.ActivityShopItemDetailQNA
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.PhotosActivity
import com.pelredor.cn.view.activity.SearchKeywordActivity
import com.pelredor.cn.view.activity.SplashActivity
import com.pelredor.cn.view.activity.WebActivity
import com.pelredor.cn.view.fragment.FragmentItemDetailQNAByMem
import com.pelredor.cn.view.fragment.FragmentItemDetailQNAMain
import me.relex.photodraweeview.PhotoDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An item's detail and what it leads to, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ItemTest : ServerTest() {
    /**
     * Defaults to member 1001. The blank-question test reads 1002's rows after logging in with
     * another account.
     */
    private fun rows(name: String, member: String = "1001") = server.store.rows(member, name)
    /**
     * Wishlist rows carry item_id and seller rows carry id; optString falls back to id when
     * item_id is absent, so one helper serves both tables.
     */
    private fun ids(name: String) = rows(name).map { it.optString("item_id", it.optString("id")) }
    private fun text(id: Int) = find<TextView>(id)?.text?.toString() ?: ""
    /**
     * False when the view is absent as well as when it is GONE or INVISIBLE.
     */
    private fun shown(id: Int) = find<View>(id)?.visibility == View.VISIBLE
    /**
     * Compares drawables by the resource id they were created from, read through Robolectric's
     * drawable shadow. The view is looked up in a row [root] when one is given, otherwise on the
     * top screen, where it must exist.
     */
    private fun icon(id: Int, root: View? = null) =
        shadowOf((root?.findViewById<ImageView>(id) ?: find<ImageView>(id)!!).drawable).createdFromResId

    /**
     * Yields 0 while the list is missing, so waits on "> 0" simply keep polling.
     */
    private fun count(list: Int) = find<RecyclerView>(list)?.adapter?.itemCount ?: 0

    /** Row [i] of a list, scrolled into view as the user would. */
    private fun rowAt(list: Int, i: Int): View {
        // Scrolls first so that a position beyond the laid-out rows gets bound before the wait.
        find<RecyclerView>(list)!!.scrollToPosition(i)
        until { find<RecyclerView>(list)!!.findViewHolderForAdapterPosition(i) != null }
        return find<RecyclerView>(list)!!.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Scrolls through every row in turn and returns the first whose tvTitle equals [title]; it
     * throws if none matches.
     */
    private fun rowOf(list: Int, title: String) =
        (0 until count(list)).map { rowAt(list, it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == title }

    /** Opens the item's detail with the Intent the item lists build, and waits for it. */
    private fun openDetail(itemId: String) {
        // Waiting on tvAuctionId confirms that the requested item loaded, since an earlier detail
        // may still be on top.
        device.start(ActivityShopItemDetailStarter.getIntent(ApplicationProvider.getApplicationContext(), itemId, true, false, false))
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == itemId }
    }

    private fun back(to: Class<*>) {
        // Finishes only the top activity, so [to] must be the one directly beneath it.
        device.top!!.finish()
        until { to.isInstance(it) }
    }

    private fun loadConfig() {
        // Fetches the app config through the repository and blocks until the Recorder reports
        // done. The web-page and Q&A tests call this before opening a detail.
        val config = Recorder { AppConfigEntity(it) }
        repository.getAppConfig { config }
        waitUntil { config.done }
    }

    /** The Q&A screen's "my questions" tab, opened from the detail's Q&A button. */
    private fun openMyQuestions(): FragmentItemDetailQNAByMem {
        click(R.id.btnItemInfo)
        // Waits for the Q&A screen's TabLayout, then selects tab 1. The "my questions" fragment is
        // a child of FragmentItemDetailQNAMain, not of the activity, hence the two-level lookup.
        until { it is ActivityShopItemDetailQNA && find<TabLayout>(R.id.tabLayout) != null }
        find<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        device.step()
        val main = (device.top as FragmentActivity).supportFragmentManager.fragments.first { it is FragmentItemDetailQNAMain }
        return main.childFragmentManager.fragments.filterIsInstance<FragmentItemDetailQNAByMem>().first()
    }

    private fun ask(fragment: FragmentItemDetailQNAByMem, question: String) {
        // Uses the binding directly and steps once, so the commit's posted work runs before the
        // caller checks.
        fragment.binding.etQuestion.setText(question)
        fragment.binding.btnCommit.performClick()
        device.step()
    }

    @Test
    fun detail_fromHome_showsPricesCountdownDescriptionRelatedAndButtons() {
        AppInfo.isApproveByUseInstructions = true
        login()
        // Starts from SplashActivity, so the home bidding list must load before its first row is
        // opened through llRoot.
        device.launch(SplashActivity::class.java)
        until { count(R.id.rvBidingList) > 0 }
        rowAt(R.id.rvBidingList, 0).findViewById<View>(R.id.llRoot).performClick()
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == "x100000001" }

        assertEquals("任天堂 游戏机 本体 盒付き", text(R.id.tvTitle))
        assertEquals("12000 日元", text(R.id.tvCurrentPrice))
        assertEquals("20000 日元（约 960.00 元）", text(R.id.tvBidorbuy))
        // For this open item, bid and buy-now both show and the unable button stays hidden.
        assertTrue(shown(R.id.viewBid) && shown(R.id.viewBuyNow) && !shown(R.id.btnUnable))
        // The description is loaded into the WebView as HTML data, read back through the WebView
        // shadow.
        assertTrue(shadowOf(find<WebView>(R.id.webShopitem)).lastLoadDataWithBaseURL.data.contains("任天堂"))
        // The end date and the four related items arrive after the detail itself, hence the wait.
        until { text(R.id.tvEndDate).isNotEmpty() && count(R.id.rvList) == 4 }
        assertTrue(shown(R.id.llShopItemRelatedLayout))
        // Opening the detail adds the item to the store's view history.
        assertTrue(rows("view_history").any { it.getString("item_id") == "x100000001" })
    }

    @Test
    fun photos_fullScreen_longPressSavesOne() {
        openDetail("x100000006")
        // The index counts from 1 over the item's two photos.
        assertEquals("1/2", text(R.id.tvImgIndex))
        find<View>(R.id.vpImg)!!.findViewById<View>(R.id.sdvImage).performClick()
        until { it is PhotosActivity }
        assertEquals("1/2", text(R.id.textViewNumber))
        assertEquals("有田焼 花瓶 大皿 セット", text(R.id.textViewContent))

        // The first child of the full-screen pager is the first photo's PhotoDraweeView.
        val photo = (find<View>(R.id.viewpager) as android.view.ViewGroup).getChildAt(0) as PhotoDraweeView
        photo.performLongClick()
        device.step()
        assertEquals("保存这张图片？", shownDialog()!!.findViewById<TextView>(android.R.id.message).text)
        click(android.R.id.button1)
        // Confirming closes the dialog; the save then shows as a toast and as exactly one insert
        // into MediaStore images, seen through the content-resolver shadow, where single() fails
        // on zero or several.
        assertTrue(shownDialog() == null)
        until { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        val saved = shadowOf(device.top!!.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
    }

    @Test
    fun originalPage_translation_andSellerRatings_openTheWebPages() {
        loadConfig()
        openDetail("x100000001")
        // Each button must open WebActivity with a URL ending in the given path, built for item
        // x100000001 or its seller.
        val pages = listOf(R.id.btnOriginalPage to "/page/auction?item=x100000001",
            R.id.btnTranslate to "/page/translate?item=x100000001", R.id.tvRatingGood to "filter=good&seller=seller_tokyo")
        for ((button, url) in pages) {
            click(button)
            until { it is WebActivity }
            // endsWith leaves the host out of the check.
            assertTrue(shadowOf(find<WebView>(R.id.webview)).lastLoadedUrl.endsWith(url))
            back(ActivityShopItemDetail::class.java)
        }
    }

    @Test
    fun quickMenu_sharesTheItem_andOpensSearch() {
        openDetail("x100000001")
        // viewChat opens a quick menu of four entries, addressed below by position.
        click(R.id.viewChat)
        assertEquals(4, count(R.id.recyclerViewMoreItem))
        rowAt(R.id.recyclerViewMoreItem, 3).performClick()
        // Share starts a chooser at once, read from the activity shadow. The chooser wraps the
        // actual send intent, whose text ends with the item's page link.
        val share = shadowOf(device.top).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/page/item?item=x100000001"))

        rowAt(R.id.recyclerViewMoreItem, 2).performClick()
        // With no login in this test, entry 2 opens LoginActivity; entry 1 then opens keyword
        // search.
        until { it is LoginActivity }
        back(ActivityShopItemDetail::class.java)
        rowAt(R.id.recyclerViewMoreItem, 1).performClick()
        until { it is SearchKeywordActivity }
    }

    @Test
    fun qanda_listsTheItemsPublicQuestions() {
        loadConfig()
        openDetail("x100000001")
        assertEquals("问与答（1）", text(R.id.textViewQandaText))
        // Tapping the Q&A row loads the Q&A page into the same detail WebView.
        click(R.id.rlShopitemQandALayout)
        assertTrue(shadowOf(find<WebView>(R.id.webShopitem)).lastLoadedUrl.endsWith("/page/qanda?item=x100000001"))

        click(R.id.btnItemInfo)
        // The Q&A screen lists two rows, and the answer text is searched for anywhere in the first
        // row's views.
        until { it is ActivityShopItemDetailQNA && count(R.id.rvList) == 2 }
        assertTrue(findText(rowAt(R.id.rvList, 0), "全国一律1000円です。"))
    }

    /**
     * Walks the view tree depth first and matches a TextView whose text equals [text] exactly;
     * other leaf views never match.
     */
    private fun findText(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is android.view.ViewGroup -> (0 until root.childCount).any { findText(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun question_askedAboutAnItem_showsInMyQuestions() {
        login()
        openDetail("x100000003")
        val questions = openMyQuestions()
        // The empty view must show first, so the later count of 1 proves that the new question
        // came back from the server.
        until { questions.binding.viewNoData.root.visibility == View.VISIBLE }
        ask(questions, "请问卡片是日文版吗？")
        until { (questions.binding.rvList.adapter?.itemCount ?: 0) == 1 }
        // The input is cleared after a successful commit.
        assertEquals("", questions.binding.etQuestion.text.toString())
        // The newest store row holds the item id and the question text as typed.
        val asked = rows("questions").last()
        assertEquals("x100000003" to "请问卡片是日文版吗？", asked.getString("itemid") to asked.getString("qu_original"))
    }

    @Test
    fun question_blankIgnored_unverifiedGoesToVerification_tooManyWaitingShowsItsDialog() {
        login("new@pelredor.cn", "newbie1234")
        openDetail("x100000003")
        var questions = openMyQuestions()
        ask(questions, "   ")
        // A blank question is ignored, and the button stays enabled.
        assertTrue(questions.binding.btnCommit.isEnabled)
        ask(questions, "还有配件吗？")
        // This account gets a dialog whose positive button leads to ActivityAccVerify, and no
        // question is stored for member 1002.
        until { shownDialog() != null }
        click(android.R.id.button1)
        until { it is ActivityAccVerify }
        assertTrue(rows("questions", "1002").isEmpty())

        login()
        openDetail("x100000004")
        questions = openMyQuestions()
        // Member 1001 already sees three questions here. The next ask brings a dialog recognised
        // by part of its message, and the store count is then checked at four.
        until { (questions.binding.rvList.adapter?.itemCount ?: 0) == 3 }
        ask(questions, "可以寄到国内吗？")
        until { shownDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains("等待卖家回复") == true }
        assertEquals(4, rows("questions").size)
    }

    @Test
    fun sellerStore_listsTheSellersItems_filterClearsZeroSwapsMinAndMax_andSearchesAKeyword() {
        openDetail("x100000006")
        click(R.id.tvSellerName)
        // The store lists three items for this seller; the amount text only has to contain 3.
        until { it is ActivitySellerStore && count(R.id.rvList) == 3 }
        assertEquals("福冈杂货铺 的店铺", text(R.id.textViewTitle))
        assertTrue(text(R.id.tvItemAmount).contains("3"))

        click(R.id.ivFilter)
        val min = find<EditText>(R.id.etMinPrice)!!
        val max = find<EditText>(R.id.etMaxPrice)!!
        min.setText("0")
        // A zero minimum is cleared as soon as it is typed.
        assertEquals("", min.text.toString())
        min.setText("20000")
        max.setText("5000")
        // Entering a minimum above the maximum swaps the two: 20000 and 5000 become a minimum of
        // 5000 and a maximum of 20000.
        assertEquals("5000" to "20000", min.text.toString() to max.text.toString())
        click(R.id.btnOk)
        // Only one of the seller's three items falls within 5000 to 20000.
        until { count(R.id.rvList) == 1 }
        assertEquals("ル・クルーゼ 鍋 22cm", rowAt(R.id.rvList, 0).findViewById<TextView>(R.id.tvTitle).text)

        click(R.id.ivFilter)
        // Reset clears the price range, so only the keyword narrows the list.
        click(R.id.tvReset)
        find<EditText>(R.id.etKeyword)!!.setText("博多")
        click(R.id.btnOk)
        until { count(R.id.rvList) == 1 && rowAt(R.id.rvList, 0).findViewById<TextView>(R.id.tvTitle).text == "博多人形 小 新品" }
    }

    @Test
    fun followSeller_fromDetail_unfollowFromStore() {
        login()
        openDetail("x100000006")
        click(R.id.llFavoriteSeller)
        // The seller star switches to the star drawable, and the follow reaches the store.
        until { icon(R.id.imgFavoriteSeller) == R.drawable.star }
        assertTrue("seller_fukuoka" in ids("favorite_sellers"))

        click(R.id.btnStore)
        // For a followed seller, the store's like icon starts as like. Tapping it turns the icon
        // to heart_line and removes the seller from the store, and the detail below shows
        // staruncheck once it is back on top.
        until { it is ActivitySellerStore && icon(R.id.ivLike) == R.drawable.like }
        click(R.id.ivLike)
        until { icon(R.id.ivLike) == R.drawable.heart_line }
        assertFalse("seller_fukuoka" in ids("favorite_sellers"))
        back(ActivityShopItemDetail::class.java)
        until { icon(R.id.imgFavoriteSeller) == R.drawable.staruncheck }
    }

    @Test
    fun star_onRelatedDetailAndStore_agreesWithTheWishlistAndHome() {
        login()
        openDetail("x100000006")
        until { count(R.id.rvList) == 4 }
        rowOf(R.id.rvList, "任天堂 游戏机 本体 盒付き").findViewById<View>(R.id.ivfavoriteIcon).performClick()
        until { "x100000001" in ids("wishlist") }
        // Starring a related item adds it to the wishlist but leaves the detail's own star
        // unchecked.
        assertEquals(R.drawable.staruncheck, icon(R.id.ivStar))
        click(R.id.btnFavorite)
        until { icon(R.id.ivStar) == R.drawable.star }
        assertTrue("x100000006" in ids("wishlist"))

        click(R.id.btnStore)
        until { it is ActivitySellerStore && count(R.id.rvList) == 3 }
        val stored = rowOf(R.id.rvList, "有田焼 花瓶 大皿 セット")
        // Each store row's star follows the wishlist: the starred item shows star, and another
        // item shows staruncheck.
        assertEquals(R.drawable.star, icon(R.id.ivfavoriteIcon, stored))
        assertEquals(R.drawable.staruncheck, icon(R.id.ivfavoriteIcon, rowOf(R.id.rvList, "博多人形 小 新品")))
        stored.findViewById<View>(R.id.ivfavoriteIcon).performClick()
        until { "x100000006" !in ids("wishlist") }
        back(ActivityShopItemDetail::class.java)
        // Unstarring on the store removes the item, and the detail below shows the change once it
        // is back on top.
        until { icon(R.id.ivStar) == R.drawable.staruncheck }

        device.launch(MainActivity::class.java)
        until { count(R.id.rvBidingList) > 0 }
        // Home's first bidding row is x100000001, which was starred earlier, so its icon shows
        // star.
        assertEquals(R.drawable.star, icon(R.id.imgFavorite, rowAt(R.id.rvBidingList, 0)))
    }

    @Test
    fun priceOffer_opensTheDialog_andContactsTheService() {
        login()
        openDetail("x100000010")
        // This item shows the price-offer button instead of bidding, with buy-now still visible.
        assertTrue(shown(R.id.btnBiding) && !shown(R.id.viewBid) && shown(R.id.viewBuyNow))
        click(R.id.btnBiding)
        // The title is read through appcompat's alertTitle id; the positive button leads to
        // ActivityHelpingCenter.
        assertEquals("议价", shownDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        click(android.R.id.button1)
        until { it is ActivityHelpingCenter }
    }

    @Test
    fun loggedOut_starFollowQuestionAndOffer_openLogin() {
        openDetail("x100000010")
        // While logged out, each of these buttons opens LoginActivity, and back returns to the
        // same detail.
        for (button in listOf(R.id.btnFavorite, R.id.llFavoriteSeller, R.id.btnBiding)) {
            click(button)
            until { it is LoginActivity }
            back(ActivityShopItemDetail::class.java)
        }
        val questions = openMyQuestions()
        // The questions tab shows a not-logged-in panel, and its button also opens login.
        assertEquals(View.VISIBLE, questions.binding.llNotLogin.visibility)
        questions.binding.btnLogin.performClick()
        until { it is LoginActivity }
        // The star tap while logged out added nothing to the wishlist.
        assertFalse("x100000010" in ids("wishlist"))
    }

    @Test
    fun endedItem_bidDisabledAndShownEnded_askingHidden_butNotUnderAMinute() {
        login()
        openDetail("x100000008")
        // x100000008 keeps bidding enabled and shows an end time without the tvLose marker.
        assertTrue(find<View>(R.id.viewBid)!!.isEnabled)
        until { text(R.id.tvEndTime).isNotEmpty() }
        assertFalse(shown(R.id.tvLose))

        openDetail("x100000009")
        // x100000009 has bidding disabled and shows tvLose; on its questions tab the expired panel
        // replaces the ask form.
        assertFalse(find<View>(R.id.viewBid)!!.isEnabled)
        until { shown(R.id.tvLose) }
        val questions = openMyQuestions()
        assertEquals(View.VISIBLE to View.GONE, questions.binding.rlExpire.visibility to questions.binding.rlAskQuestion.visibility)
    }

    @Test
    fun blockedSeller_replacesBidAndBuy() {
        login()
        openDetail("x100000005")
        // The restriction message appears, and bid and buy-now are both hidden in favour of
        // btnUnable.
        until { text(R.id.tvUnableMsg) == "该卖家已被限制，无法出价" }
        assertTrue(shown(R.id.btnUnable) && !shown(R.id.viewBid) && !shown(R.id.viewBuyNow))
    }
}
