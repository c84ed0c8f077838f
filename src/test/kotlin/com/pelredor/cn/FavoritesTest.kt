/*
 * Drives the Favourites tab of MainActivity under Robolectric one page at a time. It checks both
 * what the lists show and what the server's store holds for member 1001 afterwards. Each test logs
 * in through openTab, which launches MainActivity, opens the tab and picks a page; row helpers
 * then wait for a bound RecyclerView holder before reading or clicking it. Every click is followed
 * by device.step so that posted work runs. Bulk removal goes through ActivityFavoriteDelete, and
 * the four pages line up by index across PAGES, LISTS and LIST_NAMES.
 */
package com.pelredor.cn

import android.app.Application
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.pelredor.cn.view.activity.ActivityFavoriteDelete
import com.pelredor.cn.view.activity.ActivitySearchResult
import com.pelredor.cn.view.activity.ActivitySellerStore
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import com.pelredor.cn.view.activity.ActivityShowCategoryItem
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.fragment.FragmentFavorite
import com.pelredor.cn.view.fragment.FragmentFavoriteCategory
import com.pelredor.cn.view.fragment.FragmentFavoriteItem
import com.pelredor.cn.view.fragment.FragmentFavoriteKeyword
import com.pelredor.cn.view.fragment.FragmentFavoriteSeller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Favourites tab's items, sellers, categories and keywords, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : ServerTest() {
    /**
     * Reads the store table [name] for member 1001 directly, so a test can check what reached the
     * server and not only what the screen shows. emptyPages also clears these lists before login.
     */
    private fun rows(name: String) = server.store.rows("1001", name)
    /**
     * Yields an empty string while the view is missing from the top activity, so until-conditions
     * can poll it before the screen exists.
     */
    private fun text(id: Int) = find<TextView>(id)?.text?.toString() ?: ""
    /**
     * Yields -1 while the list or its adapter is missing, which keeps "not there yet" apart from a
     * list that is loaded but empty (0).
     */
    private fun count(list: Int) = find<RecyclerView>(list)?.adapter?.itemCount ?: -1

    /** The row view at [position] of the list [list], once laid out. */
    private fun row(list: Int, position: Int): View {
        // A holder exists only after layout has bound that position, so this polls for it. Nothing
        // scrolls here, so [position] must already be within the laid-out rows.
        until { find<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        return find<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(list: Int, position: Int, id: Int) = row(list, position).findViewById<TextView>(id).text.toString()

    /**
     * Clicks the child [id] inside a row, then steps the device so the click's posted work
     * (navigation, adapter updates) runs before the caller checks anything.
     */
    private fun tap(list: Int, position: Int, id: Int) {
        row(list, position).findViewById<View>(id).performClick()
        device.step()
    }

    /** Logs in and opens the Favourites tab on its page [tab] (items, sellers, categories, keywords). */
    private fun openTab(tab: Int) {
        login()
        device.launch(MainActivity::class.java)
        click(R.id.btn_nav_favorite)
        // The tabs are added after the fragment attaches; waiting for exactly four lets selectTab
        // find any page index from 0 to 3.
        until { find<TabLayout>(R.id.tabLayout)?.tabCount == 4 }
        selectTab(tab)
    }

    private fun selectTab(tab: Int) {
        // Both !! fail the test at once if the tab layout is gone or [tab] is out of range.
        find<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
        device.step()
    }

    /** The view of the Favourites page [tab] (each page is a child fragment of the Favourites tab). */
    private fun page(tab: Int): View = (device.top as FragmentActivity).supportFragmentManager.fragments
        .first { it is FragmentFavorite }.childFragmentManager.fragments.first { PAGES[tab].isInstance(it) }.requireView()

    /** Picks [title] in the sort menu that [anchor] opens. */
    private fun sortBy(anchor: Int, title: String) {
        click(anchor)
        // The sort choices open as a popup menu, and Robolectric's application shadow keeps the
        // latest popup window, whose content is a ListView of MenuItems. The entry is found by its
        // title rather than by a fixed position, and first throws if no entry has that title.
        val list = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView as ListView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        // A null view is passed because only the position matters to the list's item-click
        // listener.
        list.performItemClick(null, position, 0)
        device.step()
    }

    /** Types [memo] into the memo dialog the edit icon opened and saves it. */
    private fun saveMemo(memo: String) {
        // Works on whichever dialog is showing; a dialog without etMemo fails here. The positive
        // button saves the memo.
        shownDialog()!!.findViewById<EditText>(R.id.etMemo).setText(memo)
        click(android.R.id.button1)
    }

    /** On the delete screen: ticks ([tick]) the rows at [positions] of [list], deletes them and confirms. */
    private fun deleteRows(list: Int, tick: Int, vararg positions: Int) {
        // Waits until the delete screen has bound more rows than the highest requested position;
        // for example, positions 0 and 1 need at least 2 rows. An empty positions list would make
        // max() throw.
        until { it is ActivityFavoriteDelete && count(list) > positions.max() }
        for (position in positions) tap(list, position, tick)
        // Delete is an options-menu action, so it is fired through the activity shadow; the
        // confirmation dialog's positive button then commits it.
        shadowOf(device.top).clickMenuItem(R.id.action_delete)
        device.step()
        click(android.R.id.button1)
        // The toast marks the end of the server round trip, so store checks after this call see
        // the new rows.
        until { ShadowToast.getTextOfLatestToast() == "删除成功" }
    }

    companion object {
        /**
         * Indexed by tab position: items, sellers, categories and keywords, in the order openTab's
         * tabs are selected.
         */
        val PAGES = listOf(FragmentFavoriteItem::class.java, FragmentFavoriteSeller::class.java,
            FragmentFavoriteCategory::class.java, FragmentFavoriteKeyword::class.java)

        /** The list of each page, and of the delete screen it opens (the same ids). */
        val LISTS = listOf(R.id.recyclerView, R.id.rvFavoriteSellerList, R.id.rvFavoriteCategoryList, R.id.rvList)
        /**
         * Store table names for the same four pages, in the same order, used to clear or count
         * their rows.
         */
        val LIST_NAMES = listOf("wishlist", "favorite_sellers", "favorite_categories", "saved_searches")
    }

    @Test
    fun items_biddingAndEnded_sortsPagesAndOpensDetail() {
        openTab(0)
        // The first load holds 30 rows, while the amount text on row 0 already reports the full
        // total of 32.
        until { count(R.id.recyclerView) == 30 }
        assertEquals("共 32 件商品", rowText(R.id.recyclerView, 0, R.id.tvItemAmount))
        assertEquals("記念切手 シート No.12", rowText(R.id.recyclerView, 0, R.id.tvItemName))
        assertEquals("剩余时间从短到长", text(R.id.tvSort))

        sortBy(R.id.tvSort, "当前价从高到低")
        until { count(R.id.recyclerView) == 30 && rowText(R.id.recyclerView, 0, R.id.tvItemName) == "記念切手 シート No.29" }
        // Scrolling to the last loaded row makes the list fetch the next page, which brings the
        // count from 30 to 32.
        find<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(29)
        until { count(R.id.recyclerView) == 32 }

        // Switching to ended items replaces the list with the two ended ones; row 1 is then opened
        // through its root layout.
        click(R.id.radioEnd)
        until { count(R.id.recyclerView) == 2 }
        assertEquals("記念切手 シート No.33", rowText(R.id.recyclerView, 0, R.id.tvItemName))
        assertEquals("已结标", rowText(R.id.recyclerView, 1, R.id.tvDay))
        tap(R.id.recyclerView, 1, R.id.llItemRoot)
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == "f500000032" }
    }

    @Test
    fun items_bulkDelete_loadsEveryPage_andRemovesTheTicked() {
        openTab(0)
        until { count(R.id.recyclerView) == 30 }
        click(R.id.imageViewDelete)
        // The delete screen loads every page up front, so it shows all 32 rows without scrolling.
        until { it is ActivityFavoriteDelete && count(R.id.recyclerView) == 32 }
        assertEquals("删除收藏商品", text(R.id.textViewTitle))
        deleteRows(R.id.recyclerView, R.id.llItemRoot, 0, 1)
        until { count(R.id.recyclerView) == 30 }
        val left = rows("wishlist").map { it.getString("item_id") }
        // The wishlist holds 34 rows (32 bidding plus 2 ended, as deleteScreens also counts).
        // Removing the two ticked ids leaves 32 rows in the store.
        assertTrue(left.size == 32 && "f500000012" !in left && "f500000024" !in left)

        device.top!!.finish()
        // Back on MainActivity, the item page must show the reduced total of 30.
        until { it is MainActivity && text(R.id.tvItemAmount) == "共 30 件商品" }
    }

    @Test
    fun sellers_noteOpenStoreAndRemove() {
        openTab(1)
        until { count(R.id.rvFavoriteSellerList) == 2 }
        assertEquals("京都钟表", rowText(R.id.rvFavoriteSellerList, 0, R.id.tvFavoriteSellerName))
        tap(R.id.rvFavoriteSellerList, 0, R.id.imgEditSellerMemo)
        saveMemo("只买自动表")
        until { rowText(R.id.rvFavoriteSellerList, 0, R.id.tvFavoriteSellerMemo) == "只买自动表" }
        // The memo must also reach the store row for seller_kyoto, which is the first row shown.
        assertEquals("只买自动表", rows("favorite_sellers").first { it.getString("id") == "seller_kyoto" }.getString("memo"))

        tap(R.id.rvFavoriteSellerList, 1, R.id.rlFavoriteSeller)
        // The store screen's title must contain the second seller's name, and its list must load
        // before the screen is left.
        until { it is ActivitySellerStore && "名古屋邮票社" in text(R.id.textViewTitle) && count(R.id.rvList) > 0 }
        device.top!!.finish()
        until { it is MainActivity }

        click(R.id.imageViewDelete)
        // On the delete screen, seller rows are ticked through llRoot; removing row 0 leaves only
        // seller_stamp.
        deleteRows(R.id.rvFavoriteSellerList, R.id.llRoot, 0)
        assertEquals(listOf("seller_stamp"), rows("favorite_sellers").map { it.getString("id") })
    }

    @Test
    fun categories_noteOpenAndDelete() {
        openTab(2)
        until { count(R.id.rvFavoriteCategoryList) == 2 }
        assertEquals("手办模型", rowText(R.id.rvFavoriteCategoryList, 0, R.id.tvCategoryListName))
        tap(R.id.rvFavoriteCategoryList, 0, R.id.imgEditCategoryList)
        saveMemo("限定版")
        until { rowText(R.id.rvFavoriteCategoryList, 0, R.id.tvCategoryListMemo) == "限定版" }
        // The memo is written to the first stored category, which is also the first row shown.
        assertEquals("限定版", rows("favorite_categories")[0].getString("memo"))

        tap(R.id.rvFavoriteCategoryList, 0, R.id.rlCategoryList)
        until { it is ActivityShowCategoryItem && count(R.id.rvCategoryItemList) == 2 }
        device.top!!.finish()
        until { it is MainActivity }

        click(R.id.imageViewDelete)
        deleteRows(R.id.rvFavoriteCategoryList, R.id.llCategoryRoot, 1)
        // Ticking delete-screen row 1 leaves only the category 2084005405 in the store.
        assertEquals(listOf("2084005405"), rows("favorite_categories").map { it.getString("id") })
    }

    @Test
    fun keywords_noteRunItemIdAndDelete() {
        openTab(3)
        until { count(R.id.rvList) == 2 }
        tap(R.id.rvList, 0, R.id.imgEditCategoryList)
        saveMemo("动漫")
        until { rowText(R.id.rvList, 0, R.id.tvCategoryListMemo) == "动漫" }
        assertEquals("动漫", rows("saved_searches")[0].getString("memo"))

        tap(R.id.rvList, 0, R.id.rlCategoryList)
        // A saved keyword opens a search with its query. The second saved entry is an item id, and
        // it opens that item's detail instead.
        until { it is ActivitySearchResult && text(R.id.textViewSearch) == "手办" }
        device.top!!.finish()
        until { it is MainActivity }
        tap(R.id.rvList, 1, R.id.rlCategoryList)
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == "x100000004" }
        device.top!!.finish()
        until { it is MainActivity }

        click(R.id.imageViewDelete)
        deleteRows(R.id.rvList, R.id.llCategoryRoot, 0)
        // Saved searches are matched by their q field; deleting row 0 leaves the item-id query.
        assertEquals(listOf("x100000004"), rows("saved_searches").map { it.getString("q") })
    }

    @Test
    fun emptyPages_showNoData_andTheDeleteIconOnlyToasts() {
        // Clearing all four tables before login makes every page load empty.
        LIST_NAMES.forEach { rows(it).clear() }
        openTab(0)
        val noData = listOf("暂无收藏的商品", "暂无收藏的卖家", "暂无收藏的分类", "暂无收藏的关键词")
        for (tab in 0..3) {
            selectTab(tab)
            until { page(tab).findViewById<TextView>(R.id.tvNoDataMsg).text == noData[tab] }
            // With nothing to edit, the delete icon only shows a toast and must leave MainActivity
            // on top.
            click(R.id.imageViewDelete)
            assertEquals("暂无可编辑的收藏", ShadowToast.getTextOfLatestToast())
            assertTrue(device.top is MainActivity)
        }
        // a rotation brings Home back, and the pages leave with the tab
        device.recreate()
        until { find<View>(R.id.tabLayout) == null }
        // After the rotation, no fragment of any Favourites page type may be among the activity's
        // top-level fragments.
        assertTrue((device.top as FragmentActivity).supportFragmentManager.fragments.none { page -> PAGES.any { it.isInstance(page) } })
    }

    @Test
    fun deleteScreens_withNothingTicked_toastAndDeleteNothing() {
        openTab(0)
        for (tab in 0..3) {
            selectTab(tab)
            // Reads the list through page(tab), so the wait sees this page's own list rather than
            // whatever find returns first among several attached pages.
            until { (page(tab).findViewById<RecyclerView>(LISTS[tab]).adapter?.itemCount ?: 0) > 0 }
            click(R.id.imageViewDelete)
            until { it is ActivityFavoriteDelete && count(LISTS[tab]) > 0 }
            // Clears toasts from earlier passes, so the assertion below sees only this press.
            ShadowToast.reset()
            shadowOf(device.top).clickMenuItem(R.id.action_delete)
            device.step()
            assertEquals("请先选择要删除的项目", ShadowToast.getTextOfLatestToast())
            assertTrue(shownDialog() == null)
            device.top!!.finish()
            until { it is MainActivity }
        }
        // None of the four delete screens changed the store: 34 wishlist rows and 2 in each other
        // table.
        assertEquals(listOf(34, 2, 2, 2), LIST_NAMES.map { rows(it).size })
    }
}
