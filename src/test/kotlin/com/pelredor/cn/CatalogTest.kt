/*
 * Drives the app's home, search, category, filter and custom-category screens under Robolectric,
 * and checks both what they show and what the server's store holds afterwards. A test logs in (or
 * deliberately does not), launches or starts an activity, then alternates UI actions with
 * device.step or runFor and polls with wait until the expected state appears. The private helpers
 * read views by id, walk RecyclerView rows, pick popup entries, scroll, and drag with synthetic
 * touch events. Server-side state is read and edited through server.store rows for one fixed
 * account id. Local records are cleared before every test so no test sees another's history,
 * filter or flags.
 */
package com.pelredor.cn

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelredor.cn.data.local.sharedpreferences.CustomCategoryChangedInfo
import com.pelredor.cn.data.local.sharedpreferences.FilterUtil
import com.pelredor.cn.data.local.sharedpreferences.HasViewItemInfo
import com.pelredor.cn.data.local.sharedpreferences.SearchKeywordRecord
import com.pelredor.cn.view.activity.ActivityChooseCategory
import com.pelredor.cn.view.activity.ActivityChooseCategoryStarter
import com.pelredor.cn.view.activity.ActivityCustomCategory
import com.pelredor.cn.view.activity.ActivityCustomCategoryDelete
import com.pelredor.cn.view.activity.ActivityFilter
import com.pelredor.cn.view.activity.ActivityFilterStarter
import com.pelredor.cn.view.activity.ActivitySearchResult
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import com.pelredor.cn.view.activity.ActivityShowCategoryItem
import com.pelredor.cn.view.activity.ActivityShowItemsByCategory
import com.pelredor.cn.view.activity.ActivityShowItemsByCategoryStarter
import com.pelredor.cn.view.activity.ActivityShowRecentReview
import com.pelredor.cn.view.activity.ActivityViewLog
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.SearchKeywordActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Items

/** Home, search and categories, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest : ServerTest() {
    /**
     * A getter, so it is looked up on each use; it builds intents, reaches the application shadow
     * for popups and resolves string resources.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Runs before each test and calls clear() on the four local records, so search history, the
     * filter choice and both flags start out empty.
     */
    @Before
    fun clearLocalState() = listOf(SearchKeywordRecord, FilterUtil, CustomCategoryChangedInfo, HasViewItemInfo).forEach { it.clear() }

    /**
     * Uses a non-null assertion, so it throws if the list is not on the current screen; code that
     * must tolerate absence uses count instead.
     */
    private fun rv(id: Int): RecyclerView = find<RecyclerView>(id)!!

    /**
     * Returns -1 when the list or its adapter is absent, so a wait such as count(...) == 2 keeps
     * polling instead of throwing while the screen is still loading.
     */
    private fun count(list: Int): Int = find<RecyclerView>(list)?.adapter?.itemCount ?: -1

    /** Every text shown in [view] and below it, joined. */
    private fun texts(view: View?): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /** [until], telling on a time-out what the screen shows. */
    private fun wait(done: (android.app.Activity?) -> Boolean): android.app.Activity? = try {
        // Only IllegalStateException, which is what a time-out in until raises here, gets the
        // extra context.
        until(done)
    } catch (e: IllegalStateException) {
        // Adds the latest toast and every text in the top window's decor view, so a failure shows
        // where the app stopped. The original exception is kept as the cause.
        throw IllegalStateException("${e.message}; toast: ${ShadowToast.getTextOfLatestToast()}; screen: ${texts(device.top?.window?.decorView)}", e)
    }

    /**
     * Yields an empty string for a missing view or null text, so waits like isNotEmpty() keep
     * polling rather than failing.
     */
    private fun text(id: Int): String = find<TextView>(id)?.text?.toString() ?: ""

    /**
     * A holder exists only for laid-out rows, so this waits until the position is bound. A
     * position that is never scrolled into view makes it time out instead of returning.
     */
    private fun row(list: Int, position: Int): View {
        wait { find<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        // Looks the holder up again because wait returns the activity, not the holder.
        return rv(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * With child null the whole row view is clicked; otherwise the view with that id inside the
     * row is clicked.
     */
    private fun clickRow(list: Int, position: Int, child: Int? = null) {
        row(list, position).let { if (child == null) it else it.findViewById(child) }.performClick()
        // Each action is followed by device.step() before anything is read, so the click's effects
        // can be observed.
        device.step()
    }

    /**
     * False when the parent or child is missing. isShown also requires every ancestor to be
     * visible, so a hidden parent block counts as not visible.
     */
    private fun visible(parent: Int, child: Int): Boolean = find<View>(parent)?.findViewById<View>(child)?.isShown == true

    /** The drawable resource an image view shows. */
    private fun image(view: ImageView): Int = shadowOf(view.drawable).createdFromResId

    /** Scrolls [list] to its end in small steps, as a finger does. */
    private fun scrollDown(list: Int) = repeat(60) {
        // 60 steps of 60 px scroll 3600 px in total. A step after each one gives scroll listeners
        // the chance to ask for the next page.
        rv(list).scrollBy(0, 60)
        device.step()
    }

    /** Scrolls [list] down (again, from a little higher, as a user does when no more rows came) until it holds [rows]. */
    private fun scrollUntil(list: Int, rows: () -> Int) {
        // Runs up to five rounds. Each round scrolls to the end, lets 100 ms pass, returns on a
        // match, or otherwise scrolls back 600 px so the next round crosses the end again.
        for (attempt in 1..5) {
            scrollDown(list)
            device.runFor(100)
            // rows() is evaluated each round because the expected count may be computed from the
            // server store.
            if (count(list) == rows()) return
            rv(list).scrollBy(0, -600)
        }
        // After five misses it falls back to wait, which fails with the screen text if the rows
        // never arrive.
        wait { count(list) == rows() }
    }

    private fun type(id: Int, text: String) {
        // setText fires the field's text watchers, which is how the filter's price rules are
        // exercised.
        find<EditText>(id)!!.setText(text)
        device.step()
    }

    private fun menu(id: Int) {
        // Clicks the options-menu item through the top activity's shadow; it throws if no activity
        // is on top.
        shadowOf(device.top!!).clickMenuItem(id)
        device.step()
    }

    /** Picks the entry titled [title] in the popup menu shown last. */
    private fun pickPopup(title: String) {
        // The popup's content view is either the ListView itself or a ViewGroup whose first child
        // is one; any other layout fails the cast.
        val list = shadowOf(context as android.app.Application).latestPopupWindow.contentView.let {
            it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView
        }
        // Matches on the adapter item's toString(). first throws NoSuchElementException when no
        // entry has that title.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // A null view is passed, so only the position and id reach the item-click listener.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        device.step()
    }

    /**
     * Login comes first so the launched screen starts in the logged-in state.
     */
    private fun loginAndLaunch(cls: Class<out android.app.Activity>) {
        login()
        device.launch(cls)
    }

    private fun openHome() {
        loginAndLaunch(MainActivity::class.java)
        // The JPY rate text appearing is the sign that home has loaded.
        wait { text(R.id.tvExchangeJPY).isNotEmpty() }
    }

    private fun search(word: String) {
        login()
        // Opens results directly, without going through home; the keyword travels in the
        // KEY_SEARCH_STR extra.
        device.start(Intent(context, ActivitySearchResult::class.java).putExtra("KEY_SEARCH_STR", word))
        // Finishes on either outcome, a shown amount or a shown error view, so a failed load does
        // not just time out.
        wait { text(R.id.tvItemAmount).isNotEmpty() || find<View>(R.id.viewError)?.isShown == true }
    }

    /**
     * Picks names in order, for example "电子产品", "游戏", "集换式卡牌" to go down three levels. Each level
     * must appear after the click before it, hence the wait per name.
     */
    private fun choose(vararg names: String) = names.forEach { name ->
        wait { (0 until count(R.id.rvCategoryList)).any { texts(row(R.id.rvCategoryList, it)) == name } }
        // Re-scans the rows after the wait. The row text must equal the name exactly, so a row
        // with extra text never matches.
        clickRow(R.id.rvCategoryList, (0 until count(R.id.rvCategoryList)).first { texts(row(R.id.rvCategoryList, it)) == name })
    }

    /**
     * Returns the store's rows for one account and table. Tests add to and clear this list in
     * place before a screen loads, to shape what it gets.
     */
    private fun rows(name: String) = server.store.rows("1001", name)

    /** How many of the catalogue's auctions in [category] are still open. */
    private fun openIn(category: String) = server.store.items.count { Items.inCategory(it, category) && !Items.ended(server.store, it) }

    /**
     * Server writes happen asynchronously, so tests wait on these predicates rather than asserting
     * them right away.
     */
    private fun followed(id: String) = rows("favorite_categories").any { it.getString("id") == id }

    private fun saved(q: String) = rows("saved_searches").any { it.getString("q") == q }

    private fun wished(id: String) = rows("wishlist").any { it.getString("item_id") == id }

    @Test
    fun homeShowsRatesBannersRecommendedViewedAndCategoryBlocks() {
        openHome()
        // The USD rate is checked exactly while JPY only needs to be non-empty.
        assertEquals("7.12", text(R.id.tvExchangeUSD))
        assertTrue(find<View>(R.id.rlBanner)!!.isShown)
        assertEquals(2, count(R.id.rvBidingList))
        assertTrue(texts(row(R.id.rvViewLogList, 0)).contains("ポケモンカード"))
        val block = row(R.id.rvCustomCategoryList, 0)
        // The first custom block must contain both its category name and an item title.
        assertTrue(texts(block).contains("游戏") && texts(block).contains("任天堂"))

        // Stars the first item of the first home category block.
        block.findViewById<View>(R.id.imgFavorite01).performClick()
        // The wishlist row in the store and the star icon are checked separately, each in its own
        // wait, since the icon may change after the write.
        wait { wished("x100000001") }
        wait { image(block.findViewById(R.id.imgFavorite01)) == R.drawable.star }
    }

    @Test
    fun searchByKeyword_pagesOnScroll_andAnItemIdOpensItsDetail() {
        openHome()
        click(R.id.llSearch)
        // The keyword screen is ready once all four popular keywords are bound.
        wait { it is SearchKeywordActivity && count(R.id.recyclerViewPopularKeyword) == 4 }
        assertEquals("遊戯王", texts(row(R.id.recyclerViewPopularKeyword, 0)))
        // Each keyword is as wide as its word, right after the one before it (all fit in one row).
        (0 until 4).map { row(R.id.recyclerViewPopularKeyword, it) }.zipWithNext { a, b -> assertEquals(listOf(a.right, a.top), listOf(b.left, b.top)) }
        type(R.id.edSearchText, "遊戯王")
        click(R.id.textViewSearch)
        // The amount header reports 20 hits while only the first page of 10 is bound.
        wait { it is ActivitySearchResult && text(R.id.tvItemAmount).contains("20") }
        assertEquals(10, count(R.id.rvItemList))
        val cell = row(R.id.rvItemList, 0)
        val star = cell.findViewById<View>(R.id.imgFavorite)
        // Takes the x position on screen of the star and of its cell, so the next line can check
        // the star's right edge stays inside the cell.
        val (starAt, cellAt) = listOf(star, cell).map { IntArray(2).apply { it.getLocationOnScreen(this) }[0] }
        assertTrue(star.isShown && starAt + star.width <= cellAt + cell.width)
        val wishes = rows("wishlist").size
        star.performClick()
        // One star click adds exactly one wishlist row.
        wait { rows("wishlist").size == wishes + 1 }
        // Scrolling loads the second page until all 20 hits are bound.
        scrollUntil(R.id.rvItemList) { 20 }
        assertEquals(121, server.store.seed.getJSONArray("popular_keywords").getJSONObject(0).getInt("keywordtr_count"))

        // The results header leads back to the one keyword screen, whose search shows the results again.
        click(R.id.textViewSearch)
        // The keyword screen comes back with the searched word already in the field.
        wait { it is SearchKeywordActivity && text(R.id.edSearchText) == "遊戯王" }
        click(R.id.textViewSearch)
        wait { it is ActivitySearchResult && text(R.id.tvItemAmount).contains("20") }
        // Two backs reach home, so the round trip added no extra keyword or result screens to the
        // stack.
        back()
        wait { it is SearchKeywordActivity }
        back()
        wait { it is MainActivity }

        click(R.id.llSearch)
        wait { it is SearchKeywordActivity }
        // Text shaped like an item id, submitted with the keyboard's search action, opens that
        // item's detail instead of a results list.
        type(R.id.edSearchText, "x100000002")
        find<EditText>(R.id.edSearchText)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("x100000002", (wait { it is ActivityShopItemDetail } as ActivityShopItemDetail).aucorder_id)
    }

    @Test
    fun translatedSearchFindsTheJapaneseWord_originalShowsNoData() {
        loginAndLaunch(SearchKeywordActivity::class.java)
        // One click switches the mode from original to translated search.
        click(R.id.tvSearchType)
        assertEquals("翻译搜索", text(R.id.tvSearchType))
        type(R.id.edSearchText, "相机")
        click(R.id.textViewSearch)
        // In translated mode the Chinese word finds two items whose titles carry the Japanese
        // word.
        wait { it is ActivitySearchResult && text(R.id.tvItemAmount).contains("2") }
        assertEquals("翻译搜索", text(R.id.tvSearchType))
        assertTrue(texts(row(R.id.rvItemList, 0)).contains("カメラ"))

        // Switching the mode on the results screen reruns the search in original mode, which finds
        // nothing.
        click(R.id.tvSearchType)
        assertEquals("原文搜索", text(R.id.tvSearchType))
        wait { visible(R.id.viewNoData, R.id.tvNoDataMsg) && text(R.id.tvItemAmount).contains("0") }
        assertEquals(0, count(R.id.rvItemList))
    }

    @Test
    fun searchHistory_copyDeleteOneAndClearAll() {
        // DATE 2 is listed first, and the screen keeps that order.
        SearchKeywordRecord.data = """[{"KEYWORD":"フィギュア","DATE":2},{"KEYWORD":"腕時計","DATE":1}]"""
        loginAndLaunch(SearchKeywordActivity::class.java)
        wait { count(R.id.recyclerViewSearKeywordRecord) == 2 }
        // Outside edit mode, the row's icon copies its keyword into the search field.
        clickRow(R.id.recyclerViewSearKeywordRecord, 1, R.id.imageViewSearch)
        assertEquals("腕時計", text(R.id.edSearchText))

        // Clicking the state label enters edit mode; the label then reads 完成.
        click(R.id.textViewSearchKeywordState)
        assertEquals("完成", text(R.id.textViewSearchKeywordState))
        // In edit mode the same icon deletes its row, so deleting row 0 leaves only 腕時計.
        clickRow(R.id.recyclerViewSearKeywordRecord, 0, R.id.imageViewSearch)
        assertEquals("腕時計", texts(row(R.id.recyclerViewSearKeywordRecord, 0)))
        assertEquals(1, count(R.id.recyclerViewSearKeywordRecord))

        click(R.id.buttonRemoveAllSearchKeywordRecord)
        // android.R.id.button1 is the dialog's positive button, which confirms clearing all
        // history.
        click(android.R.id.button1)
        assertEquals(0, count(R.id.recyclerViewSearKeywordRecord))
        assertFalse(find<View>(R.id.viewSearchKeyword)!!.isShown)
        // The stored history becomes an empty JSON array, not null.
        assertEquals("[]", SearchKeywordRecord.data)
    }

    @Test
    fun sortSwitchLayoutAndFilterWithACategory() {
        search("遊戯王")
        click(R.id.llSort)
        // Sorts by current price, lowest first, so No.01 heads the list.
        pickPopup("当前价从低到高")
        wait { count(R.id.rvItemList) == 10 && texts(row(R.id.rvItemList, 0)).contains("No.01") }
        // The layout toggle replaces the grid layout manager with a non-grid one.
        click(R.id.ivShowList)
        assertFalse(rv(R.id.rvItemList).layoutManager is GridLayoutManager)

        click(R.id.ivFilter)
        wait { it is ActivityFilter }
        click(R.id.tvItemNew)
        type(R.id.etMinPrice, "1000")
        type(R.id.etMaxPrice, "2500")
        click(R.id.rvChooseCategory)
        wait { it is ActivityChooseCategory }
        // Goes three levels down to reach the leaf category.
        choose("电子产品", "游戏", "集换式卡牌")
        click(R.id.btnConfirm)
        // The filter screen shows only the leaf name, not the whole path.
        wait { it is ActivityFilter && text(R.id.tvChooseCategory) == "集换式卡牌" }
        click(R.id.btnDoFilter)
        // Condition, price range and category together narrow the results to 5.
        wait { it is ActivitySearchResult && text(R.id.tvItemAmount).contains("5") }
        assertTrue(texts(row(R.id.rvItemList, 0)).contains("No.04"))
        // The chosen category id is kept in FilterUtil after filtering.
        assertEquals("2084005408", FilterUtil.selected_category_id)
    }

    @Test
    fun browseByCategoryWithBreadcrumbs() {
        openHome()
        click(R.id.imvCategory)
        // The picker opens at the root, which holds two categories.
        wait { it is ActivityChooseCategory && count(R.id.rvCategoryList) == 2 }
        choose("电子产品", "游戏", "游戏机本体")
        // Choosing a leaf empties the list; the path stays as breadcrumb views.
        wait { count(R.id.rvCategoryList) == 0 }
        // One breadcrumb view per chosen level, three here.
        assertEquals(3, find<ViewGroup>(R.id.llSelectedCategoryBlock)!!.childCount)
        click(R.id.btnConfirm)
        wait { it is ActivityShowItemsByCategory && text(R.id.tvItemAmount).contains("2") }
        assertEquals("游戏机本体", text(R.id.textViewTitle))
        assertEquals(listOf("电子产品", "游戏", "游戏机本体"), (0..2).map { texts(row(R.id.rvCategoryList, it)) })

        // Tapping the middle breadcrumb reloads the screen for that parent category.
        row(R.id.rvCategoryList, 1).findViewById<View>(R.id.tvCategoryName).performClick()
        wait { text(R.id.textViewTitle) == "游戏" && count(R.id.rvCategoryItemList) == 10 }
        // The expected amount is the number of open auctions the store holds for that category.
        assertTrue(text(R.id.tvItemAmount).contains("${openIn("2084005403")}"))
    }

    @Test
    fun followAndUnfollowACategory() {
        login()
        // The starter builds the intent from a category id, its name and a third value, which is
        // passed as given.
        device.start(ActivityShowItemsByCategoryStarter.getIntent(context, "2084005404", "相机与钟表", "P0001"))
        wait { count(R.id.rvCategoryItemList) > 0 }
        click(R.id.llCategoryCollect)
        wait { followed("2084005404") && image(find<ImageView>(R.id.imgFavorite)!!) == R.drawable.star }
        // The new favourite row is appended with the category's name.
        assertEquals("相机与钟表", rows("favorite_categories").last().getString("name"))

        click(R.id.llCategoryCollect)
        // A second click removes the row and resets the icon.
        wait { !followed("2084005404") && image(find<ImageView>(R.id.imgFavorite)!!) == R.drawable.staruncheck }
    }

    @Test
    fun saveTheSearchKeywordAsAFavourite() {
        search("腕時計")
        // Waits for the icon first, because the initial saved state loads asynchronously.
        wait { image(find<ImageView>(R.id.imageViewFavorite)!!) == R.drawable.staruncheck }
        click(R.id.viewFavoriteKeyword)
        wait { saved("腕時計") && image(find<ImageView>(R.id.imageViewFavorite)!!) == R.drawable.star }

        click(R.id.viewFavoriteKeyword)
        wait { !saved("腕時計") && image(find<ImageView>(R.id.imageViewFavorite)!!) == R.drawable.staruncheck }
    }

    @Test
    fun todaysAuctionItems_withWishlistStars() {
        openHome()
        click(R.id.llShowRecentReview)
        wait { it is ActivityShowRecentReview && count(R.id.rvRecentReviewList) == 2 }
        // Row 1 starts starred because its item is already in the wishlist; the click removes it.
        assertEquals(R.drawable.star, image(row(R.id.rvRecentReviewList, 1).findViewById(R.id.imgFavorite)))
        clickRow(R.id.rvRecentReviewList, 1, R.id.imgFavorite)
        wait { !wished("x100000002") && image(row(R.id.rvRecentReviewList, 1).findViewById(R.id.imgFavorite)) == R.drawable.staruncheck }
    }

    @Test
    fun viewingAnItemJoinsTheBrowsingHistory() {
        openHome()
        // Opens the first recommended item through its root view.
        clickRow(R.id.rvBidingList, 0, R.id.llRoot)
        // Opening detail appends a history row and sets the has-viewed flag.
        wait { it is ActivityShopItemDetail && rows("view_history").last().getString("item_id") == "x100000001" &&
            HasViewItemInfo.has_view_item }
        device.top!!.finish()
        // Back on home, two viewed items show, with the item just opened first.
        wait { it is MainActivity && count(R.id.rvViewLogList) == 2 && texts(row(R.id.rvViewLogList, 0)).contains("任天堂") }

        click(R.id.llViewItems)
        wait { it is ActivityViewLog && count(R.id.rvHistoryList) == 2 }
        assertTrue(texts(row(R.id.rvHistoryList, 1)).contains("ポケモンカード"))
        // History row 1 opens the item stored for that row.
        clickRow(R.id.rvHistoryList, 1, R.id.llItemRoot)
        assertEquals("x100000003", (wait { it is ActivityShopItemDetail } as ActivityShopItemDetail).aucorder_id)
    }

    @Test
    fun customHomeCategories_addReorderByDragAndDelete() {
        openHome()
        click(R.id.btnCustomCategory)
        // The list starts with one custom category.
        wait { it is ActivityCustomCategory && count(R.id.rvCategoryList) == 1 }
        click(R.id.fabAdd)
        wait { it is ActivityChooseCategory }
        choose("收藏品", "手办模型")
        // When the picker is opened to add a category, the confirm button reads 新增.
        assertEquals("新增", text(R.id.btnConfirm))
        click(R.id.btnConfirm)
        wait { it is ActivityCustomCategory && count(R.id.rvCategoryList) == 2 }
        assertTrue(texts(row(R.id.rvCategoryList, 1)).contains("手办模型"))

        // Moves the new row above the old one; the store's order is then checked through the first
        // row's cid.
        drag(R.id.rvCategoryList, from = 1, to = 0)
        wait { rows("custom_categories")[0].getString("customcategory_cid") == "2084005405" }

        menu(R.id.action_delete)
        wait { it is ActivityCustomCategoryDelete && count(R.id.rvCategoryList) == 2 }
        // Selects row 1, which after the drag is the older category, then deletes it.
        clickRow(R.id.rvCategoryList, 1)
        menu(R.id.action_delete)
        click(android.R.id.button1)
        wait { count(R.id.rvCategoryList) == 1 && rows("custom_categories").size == 1 }
        assertEquals("手办模型", rows("custom_categories")[0].getString("yahoocategory_namezhcn"))
        // Finishing both screens returns home, which shows the remaining category.
        device.top!!.finish()
        wait { it is ActivityCustomCategory }
        device.top!!.finish()
        wait { it is MainActivity && texts(row(R.id.rvCustomCategoryList, 0)).contains("手办模型") }
    }

    @Test
    fun aHomeCategoryRowShows_whereAnEmptyCategoryStoodBefore() {
        // ahead of 游戏, a category that has nothing in the catalogue
        val custom = rows("custom_categories")
        // Copies the first row through toString, so the original row is left untouched, then
        // inserts the copy in front with a different cid, scid and name.
        custom.add(0, JSONObject(custom[0].toString()).put("customcategory_cid", "2084009999").put("customcategory_scid", "2")
            .put("yahoocategory_namezhcn", "空"))
        openHome()
        // Home hides the block of a category that has no items.
        assertFalse(row(R.id.rvCustomCategoryList, 0).isShown)
        click(R.id.btnCustomCategory)
        wait { it is ActivityCustomCategory && count(R.id.rvCategoryList) == 2 }
        drag(R.id.rvCategoryList, from = 1, to = 0)
        // The drag sets the changed flag, and that flag makes home show the new order.
        wait { CustomCategoryChangedInfo.custom_category_changed }
        device.top!!.finish()
        // After the reorder, 游戏 leads and its block is shown.
        wait { it is MainActivity && texts(row(R.id.rvCustomCategoryList, 0)).contains("游戏") }
        assertTrue(row(R.id.rvCustomCategoryList, 0).isShown)
    }

    @Test
    fun openAHomeCategoryShowsItsItems() {
        openHome()
        // Opens the first home block's category list.
        clickRow(R.id.rvCustomCategoryList, 0, R.id.llShowCategoryItem)
        wait { it is ActivityShowCategoryItem && count(R.id.rvCategoryItemList) == 10 }
        assertEquals("游戏", text(R.id.textViewTitle))
        // Keeps scrolling until every open auction in that category is bound.
        scrollUntil(R.id.rvCategoryItemList) { openIn("2084005403") }
    }

    @Test
    fun blankSearchTextIsIgnored_byTheButtonAndTheKeyboard() {
        loginAndLaunch(SearchKeywordActivity::class.java)
        // Whitespace-only text must count as blank.
        type(R.id.edSearchText, "   ")
        click(R.id.textViewSearch)
        find<EditText>(R.id.edSearchText)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Leaves 200 ms for any navigation or saving to happen before checking that none did.
        device.runFor(200)
        assertTrue(device.top is SearchKeywordActivity)
        assertEquals(0, count(R.id.recyclerViewSearKeywordRecord))
        // No keyword record was stored.
        assertFalse(SearchKeywordRecord.data.contains("KEYWORD"))
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        login()
        device.start(ActivityShowItemsByCategoryStarter.getIntent(context, "2084005408", "集换式卡牌", "P0001"))
        wait { count(R.id.rvCategoryItemList) == 10 }
        // Two pages of 10 make the whole category.
        scrollUntil(R.id.rvCategoryItemList) { 20 }
        // With the server down, any further page request would fail.
        server.stop()
        // Goes back to the top, then down again, so the end of the list is reached once more.
        rv(R.id.rvCategoryItemList).scrollToPosition(0)
        device.step()
        scrollDown(R.id.rvCategoryItemList)
        // No toast and still 20 rows: no failed page load surfaced after the last page.
        assertNull(ShadowToast.getLatestToast())
        assertEquals(20, count(R.id.rvCategoryItemList))
    }

    @Test
    fun filterPrice_zeroBecomesOne_andMinAboveMaxIsSwapped() {
        // Starts the filter for a result without logging in; only the price fields are exercised.
        device.start(ActivityFilterStarter.getIntent(context, false, "遊戯王"), 6255)
        // A price of 0 is turned into 1, for both the minimum and the maximum.
        type(R.id.etMinPrice, "0")
        assertEquals("1", text(R.id.etMinPrice))
        type(R.id.etMaxPrice, "0")
        assertEquals("1", text(R.id.etMaxPrice))
        type(R.id.etMaxPrice, "")
        // A value past Int's range is kept as typed.
        type(R.id.etMinPrice, "12345678901") // past Int's range
        assertEquals("12345678901", text(R.id.etMinPrice))
        type(R.id.etMinPrice, "5000")
        // A minimum above the maximum swaps the two fields, so 5000 and 2000 become 2000 and 5000.
        type(R.id.etMaxPrice, "2000")
        assertEquals("2000" to "5000", text(R.id.etMinPrice) to text(R.id.etMaxPrice))
        val filter = device.top!!
        click(R.id.btnDoFilter)
        // The filter returns the prices as string extras on its result intent.
        assertEquals("2000", shadowOf(filter).resultIntent.getStringExtra("price_min"))
        assertEquals("5000", shadowOf(filter).resultIntent.getStringExtra("price_max"))
    }

    @Test
    fun confirmingWithNothingChosen_isRefused() {
        login()
        device.start(ActivityChooseCategoryStarter.getIntent(context, false, true))
        // Confirming with nothing chosen shows the toast and stays on the picker.
        click(R.id.btnConfirm)
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast())
        choose("收藏品")
        // The root breadcrumb clears the selection and shows the two root categories again.
        click(R.id.tvYahooRoot)
        wait { count(R.id.rvCategoryList) == 2 && find<ViewGroup>(R.id.llSelectedCategoryBlock)!!.childCount == 0 }
        // Resets toasts so the next assertion sees a new toast, not the earlier one.
        ShadowToast.reset()
        click(R.id.btnConfirm)
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast())
        assertTrue(device.top is ActivityChooseCategory)

        device.start(Intent(context, ActivityCustomCategoryDelete::class.java))
        wait { count(R.id.rvCategoryList) == 1 }
        // Delete with no row selected only shows a toast; the store keeps its one row.
        menu(R.id.action_delete)
        assertEquals(context.getString(R.string.favorite_delete_selection_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(1, rows("custom_categories").size)

        // Empties the store's rows so the custom screen opens with its create block showing.
        rows("custom_categories").clear()
        device.start(Intent(context, ActivityCustomCategory::class.java))
        wait { find<View>(R.id.rlCreateBlock)?.isShown == true }
        menu(R.id.action_delete)
        // With no categories, delete shows the no-data toast and stays on the screen.
        assertEquals(context.getString(R.string.no_data_favorite), ShadowToast.getTextOfLatestToast())
        assertTrue(device.top is ActivityCustomCategory)
    }

    @Test
    fun serverErrorShowsTheErrorView_andRetryReloads() {
        login()
        // The server is stopped before the screen starts, so the first load fails.
        server.stop()
        device.start(Intent(context, ActivitySearchResult::class.java).putExtra("KEY_SEARCH_STR", "遊戯王"))
        wait { visible(R.id.viewError, R.id.btnDoRetry) }
        // On failure the data block is hidden and only the error view with retry shows.
        assertFalse(find<View>(R.id.llDataBlock)!!.isShown)
        server.start()
        click(R.id.btnDoRetry)
        // Retry reloads the first page of 10 and hides the error view.
        wait { count(R.id.rvItemList) == 10 && !visible(R.id.viewError, R.id.btnDoRetry) }
    }

    @Test
    fun loggedOut_homeEntriesAndStarsAskForLogin_thenTheListReloads() {
        // Launched without login.
        device.launch(MainActivity::class.java)
        wait { text(R.id.tvExchangeJPY).isNotEmpty() }
        // Each of the three home entries routes to login, and finishing login returns home.
        for (entry in listOf(R.id.llSearch, R.id.imvCategory, R.id.llShowRecentReview)) {
            click(entry)
            wait { it is LoginActivity }
            device.top!!.finish()
            wait { it is MainActivity }
        }

        device.start(Intent(context, ActivityShowRecentReview::class.java))
        wait { count(R.id.rvRecentReviewList) == 2 }
        // Logged out, no star is shown as checked, even for an item in the wishlist.
        assertEquals(R.drawable.staruncheck, image(row(R.id.rvRecentReviewList, 1).findViewById(R.id.imgFavorite)))
        // A star click while logged out opens login.
        clickRow(R.id.rvRecentReviewList, 1, R.id.imgFavorite)
        wait { it is LoginActivity }
        type(R.id.etAccount, "demo@pelredor.cn")
        type(R.id.etPWD, "demo1234")
        click(R.id.cbAgreement)
        click(R.id.btnDoLogin)
        // After logging in, the list reloads and the item shows as starred.
        wait { it is ActivityShowRecentReview && image(row(R.id.rvRecentReviewList, 1).findViewById(R.id.imgFavorite)) == R.drawable.star }
    }

    /** Long-presses the drag handle of [from] and moves it onto [to] (one row per step), as a finger does. */
    private fun drag(list: Int, from: Int, to: Int) {
        // The touch events go to the RecyclerView, whose touch helper handles the drag.
        val recycler = rv(list)
        val handle = row(list, from).findViewById<View>(R.id.imgDrag)
        // The handle's and the list's positions in the window give the handle's centre in the
        // list's own coordinates.
        val location = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { recycler.getLocationInWindow(it) }
        val x = (location[0] - origin[0] + handle.width / 2).toFloat()
        val y = (location[1] - origin[1] + handle.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        // ACTION_DOWN at the handle's centre records where the drag starts.
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The long click on the handle is what starts the drag.
        handle.performLongClick()
        // A step is half a row per row moved, so three moves cover 1.5 rows. For from 1 to 0 with
        // 200 px rows, the step is -100, giving y-100, y-200 and y-300.
        val step = row(list, from).height * (to - from) / 2f
        for (i in 1..3) recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0))
        // Lifts the finger at the last move's position to drop the row.
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y + step * 3, 0))
        // Idles the main looper for one second so the drop's animation and callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
