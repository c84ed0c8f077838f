/*
 * Shows a search filter screen and returns the chosen filters to the caller. It covers price type,
 * seller type, item status, three on/off flags, a price range and, unless mIsFilterCategory is
 * set, a category. onCreate loads the category and setView loads everything else from the JSON in
 * SearchConditionJson, under the mSearchKeyword entry, through readSavedData. The click listeners
 * then change the shared fields, and btnDoFilter copies them into both FilterUtil and the result
 * extras before finishing. In setRangeBar, the two price fields and the RangeBar are kept in step:
 * text watchers clamp and swap the values, and a touch listener detaches the watchers while the
 * pins are dragged.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.appyvet.materialrangebar.RangeBar
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.FilterUtil
import com.pelredor.cn.data.local.sharedpreferences.SearchConditionJson
import com.pelredor.cn.databinding.ActivityFilterBinding
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityFilter : BaseActivity() {
    /**
     * Set in onCreate before setView, which every listener and helper in the class relies on.
     */
    private lateinit var binding: ActivityFilterBinding

    /**
     * Both limits are kept as strings and converted with toFloat or toInt at each use. They serve
     * as the RangeBar tick bounds and as the clamp limits in setRangeBarValue and in the text
     * watchers.
     */
    private val mDefaultMin = "1"
    private val mDefaultMax = "1000000"
    /**
     * Each flag holds 0 or 1 once clicked. A saved value above 0 shows the checked circle, and a
     * click turns any value other than 1 into 1.
     */
    private var buynow: Int = 0
    private var offer: Int = 0
    private var new: Int = 0
    private val item_status_all = "all"
    private val item_status_new = "new"
    private val item_status_used = "used"
    /**
     * Stays "all" when the saved value is empty or matches none of the three constants. A
     * non-matching value also leaves every status chip unhighlighted.
     */
    private var item_status: String = item_status_all    //全部 new , used
    private val seller_type_all = "all"
    private val seller_type_store = "store"
    private val seller_type_personal = "personal"
    private var seller_type: String = seller_type_all    //全部 store, personal
    private val price_type_cur_price = "cur_price"
    private val price_type_once_price = "once_price"
    /**
     * Also stays cur_price when the saved value is unknown, even though neither price chip is then
     * highlighted.
     */
    private var price_type: String = price_type_cur_price    //目前售價 cur_price, 即決價格 once_price
    /**
     * An empty id means no category chosen. Both values are filled from saved data or from the
     * category picker result, and are returned as they are by btnDoFilter.
     */
    private var mSelectedCategoryId = ""
    private var mSelectedCategoryName = ""
    /**
     * Sent with the category picker launch so that onActivityResult can recognise the reply.
     */
    private val mRequestCode = 3547
    /**
     * Set true by either watcher once it handles non-empty text, and false on a RangeBar
     * touch-down. While it is true, the range listener does not write pin positions back into the
     * fields, so pins moved from typed text do not overwrite that text.
     */
    private var mIsInputByEditText = false

    @Arg
    var mSearchKeyword: String by argExtra()

    @Arg
    var mIsFilterCategory: Boolean by argExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with recordPageEnd in finish, which uses the same page label.
        BaiduUtil.recordPageStart(this, "篩選條件：分類搜尋結果")

        title = ""

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true) //back button
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel) //set new icon
        }

        if (mIsFilterCategory) {
            binding.rvChooseCategory.visibility = View.GONE
        } else {
            binding.rvChooseCategory.visibility = View.VISIBLE

            // The picker's answer comes back through onActivityResult with mRequestCode.
            binding.rvChooseCategory.setOnClickListener {
                ActivityChooseCategoryStarter.startForResult(this, false, true, mRequestCode)
            }

            // readSavedData returns an empty string for a missing key, so a blank saved category
            // keeps the layout's default text.
            if (readSavedData("cid").isNotEmpty()) {
                mSelectedCategoryId = readSavedData("cid")
            }
            if (readSavedData("category_name").isNotEmpty()) {
                mSelectedCategoryName = readSavedData("category_name")
                binding.tvChooseCategory.text = mSelectedCategoryName
            }
        }

        // Runs after the category is loaded. It reads the remaining saved values and attaches all
        // the other listeners.
        setView()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled picks, leave the current category unchanged.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            // The reply must carry both category_id and category_name as strings, because the
            // non-null assertions throw on a missing intent, extras bundle or key.
            val extras = data!!.extras!!
            mSelectedCategoryId = extras.getString("category_id")!!
            mSelectedCategoryName = extras.getString("category_name")!!
            // An empty name shows the placeholder text; mSelectedCategoryId still takes whatever
            // id came back.
            if (mSelectedCategoryName.isEmpty()) {
                binding.tvChooseCategory.text = getString(R.string.category_choose)
            } else {
                binding.tvChooseCategory.text = extras.getString("category_name")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_reset_text, menu)
        return true
    }

    /**
     * Records the page end on every path that calls finish, including the confirm button.
     */
    override fun finish() {
        super.finish()

        BaiduUtil.recordPageEnd(this, "篩選條件：分類搜尋結果")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Reset only clears state. It neither closes the screen nor returns a result.
        if (id == R.id.action_reset) {
            //reset
            resetView()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun resetView() {
        // FilterUtil is cleared at once, before any confirmation. The saved JSON in
        // SearchConditionJson is not touched, so reopening this screen loads the old values again.
        FilterUtil.price_type = ""
        FilterUtil.seller_type = ""
        FilterUtil.item_status = ""
        FilterUtil.buynow = 0
        FilterUtil.offer = 0
        FilterUtil.new = 0
        FilterUtil.price_min = ""
        FilterUtil.price_max = ""
        FilterUtil.selected_category_id = ""
        FilterUtil.selected_category_name = ""

        // performClick runs the click listeners set in setView, so these three calls also reset
        // price_type, seller_type and item_status and fix every chip's highlight.
        binding.tvCurrentPrice.performClick()
        binding.tvPublisherAll.performClick()
        binding.tvItemAll.performClick()
        // If no watcher has handled text since the last touch, the range listener may write 1 and
        // 1000000 into the fields here. The two setText("") calls below then clear them, and both
        // watchers return early on empty text.
        binding.sbPriceRange.setRangePinsByValue(mDefaultMin.toFloat(), mDefaultMax.toFloat())
        binding.etMinPrice.setText("")
        binding.etMaxPrice.setText("")

        buynow = 0
        binding.imgPriceBuyNow.setImageResource(R.drawable.circle)
        offer = 0
        binding.imgPriceNegotiate.setImageResource(R.drawable.circle)
        new = 0
        binding.imgNewItem.setImageResource(R.drawable.circle)

        mSelectedCategoryId = ""
        mSelectedCategoryName = ""
        binding.tvChooseCategory.text = getString(R.string.category_choose)
    }

    private fun setView() {
        //設定金額 range bar
        setRangeBar()
        // Must follow setRangeBar, which sets the tick range first. Saved bounds outside
        // 1..1000000 are clamped by setRangeBarValue.
        setRangeBarValue(readSavedData("price_min"), readSavedData("price_max"))

        // The watchers are already attached at this point. Setting min while max is still empty
        // returns early in minChanged. Setting max then runs maxChanged with both values present,
        // which positions the pins.
        binding.etMinPrice.setText(readSavedData("price_min"))
        binding.etMaxPrice.setText(readSavedData("price_max"))

        binding.etMinPrice.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> if (hasFocus) BaiduUtil.recordEvent(this, "篩選條件：輸入金額", "篩選條件：輸入金額") }
        binding.etMaxPrice.onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> if (hasFocus) BaiduUtil.recordEvent(this, "篩選條件：輸入金額", "篩選條件：輸入金額") }

        // An empty saved value highlights the default chip and keeps the field's initial
        // cur_price.
        if (readSavedData("price_type").isEmpty()) {
            setTextViewSelectedBackground(binding.tvCurrentPrice, true)
        } else {
            when (readSavedData("price_type")) {
                price_type_cur_price -> {
                    price_type = price_type_cur_price
                    setTextViewSelectedBackground(binding.tvCurrentPrice, true)
                }
                price_type_once_price -> {
                    price_type = price_type_once_price
                    setTextViewSelectedBackground(binding.tvBuyNow, true)
                }
            }
        }
        // Each chip listener sets the field and highlights only its own chip in the group. The
        // loading code above highlights only one chip and leaves the others as the layout draws
        // them.
        binding.tvCurrentPrice.setOnClickListener {
            price_type = price_type_cur_price

            setTextViewSelectedBackground(binding.tvCurrentPrice, true)
            setTextViewSelectedBackground(binding.tvBuyNow, false)
        }

        binding.tvBuyNow.setOnClickListener {
            price_type = price_type_once_price

            setTextViewSelectedBackground(binding.tvCurrentPrice, false)
            setTextViewSelectedBackground(binding.tvBuyNow, true)
        }


        if (readSavedData("seller_type").isEmpty()) {
            setTextViewSelectedBackground(binding.tvPublisherAll, true)
        } else {
            when (readSavedData("seller_type")) {
                seller_type_all -> {
                    seller_type = seller_type_all
                    setTextViewSelectedBackground(binding.tvPublisherAll, true)
                }
                seller_type_store -> {
                    seller_type = seller_type_store
                    setTextViewSelectedBackground(binding.tvPublisherStore, true)
                }
                seller_type_personal -> {
                    seller_type = seller_type_personal
                    setTextViewSelectedBackground(binding.tvPublisherPersonal, true)
                }
            }
        }

        binding.tvPublisherAll.setOnClickListener {
            seller_type = seller_type_all
            setTextViewSelectedBackground(binding.tvPublisherAll, true)
            setTextViewSelectedBackground(binding.tvPublisherStore, false)
            setTextViewSelectedBackground(binding.tvPublisherPersonal, false)
        }

        binding.tvPublisherStore.setOnClickListener {
            seller_type = seller_type_store
            setTextViewSelectedBackground(binding.tvPublisherAll, false)
            setTextViewSelectedBackground(binding.tvPublisherStore, true)
            setTextViewSelectedBackground(binding.tvPublisherPersonal, false)
        }

        binding.tvPublisherPersonal.setOnClickListener {
            seller_type = seller_type_personal
            setTextViewSelectedBackground(binding.tvPublisherAll, false)
            setTextViewSelectedBackground(binding.tvPublisherStore, false)
            setTextViewSelectedBackground(binding.tvPublisherPersonal, true)
        }

        if (readSavedData("item_status").isEmpty()) {
            setTextViewSelectedBackground(binding.tvItemAll, true)
        } else {
            when (readSavedData("item_status")) {
                item_status_all -> {
                    item_status = item_status_all
                    setTextViewSelectedBackground(binding.tvItemAll, true)
                }
                item_status_new -> {
                    item_status = item_status_new
                    setTextViewSelectedBackground(binding.tvItemNew, true)
                }
                item_status_used -> {
                    item_status = item_status_used
                    setTextViewSelectedBackground(binding.tvItemUsed, true)
                }
            }
        }

        binding.tvItemAll.setOnClickListener {
            item_status = item_status_all
            setTextViewSelectedBackground(binding.tvItemAll, true)
            setTextViewSelectedBackground(binding.tvItemNew, false)
            setTextViewSelectedBackground(binding.tvItemUsed, false)
        }

        binding.tvItemNew.setOnClickListener {
            item_status = item_status_new
            setTextViewSelectedBackground(binding.tvItemAll, false)
            setTextViewSelectedBackground(binding.tvItemNew, true)
            setTextViewSelectedBackground(binding.tvItemUsed, false)
        }

        binding.tvItemUsed.setOnClickListener {
            item_status = item_status_used
            setTextViewSelectedBackground(binding.tvItemAll, false)
            setTextViewSelectedBackground(binding.tvItemNew, false)
            setTextViewSelectedBackground(binding.tvItemUsed, true)
        }


        // The saved value must parse as an Int, otherwise toInt throws NumberFormatException. The
        // same applies to offer and new below.
        if (readSavedData("buynow").isNotEmpty()) {
            buynow = readSavedData("buynow").toInt()
        }
        if (buynow > 0) {
            binding.imgPriceBuyNow.setImageResource(R.drawable.circlecheck)
        }
        // Toggles between 0 and 1 and swaps the icon to match.
        binding.llPriceBuyNow.setOnClickListener {
            if (buynow == 1) {
                buynow = 0
                binding.imgPriceBuyNow.setImageResource(R.drawable.circle)
            } else {
                buynow = 1
                binding.imgPriceBuyNow.setImageResource(R.drawable.circlecheck)
            }
        }

        if (readSavedData("offer").isNotEmpty()) {
            offer = readSavedData("offer").toInt()
        }
        if (offer > 0) {
            binding.imgPriceNegotiate.setImageResource(R.drawable.circlecheck)
        }
        binding.llPriceNegotiate.setOnClickListener {
            if (offer == 1) {
                offer = 0
                binding.imgPriceNegotiate.setImageResource(R.drawable.circle)
            } else {
                offer = 1
                binding.imgPriceNegotiate.setImageResource(R.drawable.circlecheck)
            }
        }

        if (readSavedData("new").isNotEmpty()) {
            new = readSavedData("new").toInt()
        }
        if (new > 0) {
            binding.imgNewItem.setImageResource(R.drawable.circlecheck)
        }
        binding.llNewItem.setOnClickListener {
            if (new == 1) {
                new = 0
                binding.imgNewItem.setImageResource(R.drawable.circle)
            } else {
                new = 1
                binding.imgNewItem.setImageResource(R.drawable.circlecheck)
            }
        }

        // Copies every current choice into both FilterUtil and the result bundle under the same
        // key names. The prices are taken as raw field text, so either one may be empty or a
        // decimal.
        binding.btnDoFilter.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("price_type", price_type)
            FilterUtil.price_type = price_type
            bundle.putString("seller_type", seller_type)
            FilterUtil.seller_type = seller_type
            bundle.putString("item_status", item_status)
            FilterUtil.item_status = item_status
            bundle.putInt("buynow", buynow)
            FilterUtil.buynow = buynow
            bundle.putInt("offer", offer)
            FilterUtil.offer = offer
            bundle.putInt("new", new)
            FilterUtil.new = new
            bundle.putString("price_min", binding.etMinPrice.text.toString())
            FilterUtil.price_min = binding.etMinPrice.text.toString()
            bundle.putString("price_max", binding.etMaxPrice.text.toString())
            FilterUtil.price_max = binding.etMaxPrice.text.toString()
            bundle.putString("category_id", mSelectedCategoryId)
            FilterUtil.selected_category_id = mSelectedCategoryId
            bundle.putString("category_name", mSelectedCategoryName)
            FilterUtil.selected_category_name = mSelectedCategoryName

            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            // Ends with RESULT_OK, and finish then records the page end.
            finish()
        }
    }

    private fun setRangeBar() {
        // The bar spans 1..1000000 with ticks hidden.
        binding.sbPriceRange.setDrawTicks(false)
        binding.sbPriceRange.setTickStart(mDefaultMin.toFloat())
        binding.sbPriceRange.setTickEnd(mDefaultMax.toFloat())

        // Pins are preset here only when both saved bounds are present.
        if (readSavedData("price_min").isNotEmpty() && readSavedData("price_max").isNotEmpty()) {
            if (readSavedData("price_max") <= mDefaultMax) {
                binding.sbPriceRange.setRangePinsByValue(readSavedData("price_min").toFloat(), readSavedData("price_max").toFloat())
            }
        }

        //给EditText添加事件监听
        val minChanged: TextWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Handles a typed minimum. Empty text returns at once, so clearing the field never
            // moves the pins. Values that are not numbers make toFloat throw.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    return
                }
                mIsInputByEditText = true
                // The out-of-range branch covers values below 1 or above 1000000. Example: min
                // 2000000 with max empty goes through setRangeBarValue, which places the pins at
                // 999999 and 1000000.
                if (s.toString().toFloat() > mDefaultMax.toFloat() || s.toString().toFloat() < mDefaultMin.toFloat()) {    //超出範圍
                    // Zero is replaced by "1" and the pins cover the full range. The setText call
                    // re-enters this watcher with "1", which takes the in-range branch.
                    if (s.toString().toFloat() == 0f) {
                        binding.etMinPrice.setText(mDefaultMin)
                        binding.sbPriceRange.setRangePinsByValue(mDefaultMin.toFloat(), mDefaultMax.toFloat())
                    } else if (binding.etMaxPrice.text.toString().isEmpty()) {
                        setRangeBarValue(s.toString(), mDefaultMax)
                    } else {
                        if (s.toString().toFloat() > binding.etMaxPrice.text.toString().toFloat()) {
                            // The values are compared as floats here, like the range check above.
                            if (s.toString().toFloat() <= mDefaultMax.toFloat()) {
                                binding.sbPriceRange.setRangePinsByValue(binding.etMaxPrice.text.toString().toFloat(), s.toString().toFloat())
                            }
                            // Swaps the two fields so that min stays at or below max, then puts
                            // the cursor at the end of max and moves focus there.
                            binding.etMinPrice.setText(binding.etMaxPrice.text.toString())
                            binding.etMaxPrice.setText(s.toString())
                            binding.etMaxPrice.setSelection(binding.etMaxPrice.text.toString().length)
                            binding.etMaxPrice.requestFocus()
                        } else {
                            if (binding.etMaxPrice.text.toString().toFloat() <= mDefaultMax.toFloat()) {
                                binding.sbPriceRange.setRangePinsByValue(s.toString().toFloat(), binding.etMaxPrice.text.toString().toFloat())
                            } else {
                                // When the max field holds more than 1000000, the pins sit at the
                                // top two ticks, 999999 and 1000000.
                                binding.sbPriceRange.setRangePinsByValue(mDefaultMax.toFloat() - 1, mDefaultMax.toFloat())
                            }
                        }
                    }
                } else {    //在範圍內
                    // A missing or below-1 max leaves the pins where they are until max is usable.
                    if (binding.etMaxPrice.text.toString().isEmpty()) {
                        return
                    }
                    if (binding.etMaxPrice.text.toString().toFloat() < mDefaultMin.toFloat()) {
                        return
                    }
                    if (s.toString().toFloat() > 0f) {
                        // Example: typing 800 into min while max is 500. Setting min to 500
                        // re-enters this watcher with max still 500, giving pins 500–500. Setting
                        // max to 800 then runs maxChanged, which sets pins 500–800.
                        if (s.toString().toFloat() > binding.etMaxPrice.text.toString().toFloat()) {    //最小值大於最大值, 交換兩者
                            binding.sbPriceRange.setRangePinsByValue(binding.etMaxPrice.text.toString().toFloat(), s.toString().toFloat())
                            binding.etMinPrice.setText(binding.etMaxPrice.text.toString())
                            binding.etMaxPrice.setText(s.toString())
                            binding.etMaxPrice.setSelection(binding.etMaxPrice.text.toString().length)
                            binding.etMaxPrice.requestFocus()
                        } else {    //同時移動布軌器
                            if (binding.etMaxPrice.text.toString().toFloat() <= mDefaultMax.toFloat()) {
                                binding.sbPriceRange.setRangePinsByValue(s.toString().toFloat(), binding.etMaxPrice.text.toString().toFloat())
                            } else {
                                // A max above 1000000 is capped at the bar's end for the pins; the
                                // field keeps the typed value.
                                binding.sbPriceRange.setRangePinsByValue(s.toString().toFloat(), mDefaultMax.toFloat())
                            }
                        }
                    }
                    // Returning here means the cursor move below runs only after the out-of-range
                    // branch.
                    return
                }
                binding.etMinPrice.setSelection(binding.etMinPrice.text.toString().length)
            }
        }

        val maxChanged: TextWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Mirrors minChanged for the maximum field, but moves the pins through
            // setRangeBarValue so that they are clamped. Empty text returns without touching the
            // pins.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    return
                }
                mIsInputByEditText = true
                if (s.toString().toFloat() > mDefaultMax.toFloat() || s.toString().toFloat() < mDefaultMin.toFloat()) {    //超出範圍
                    // A zero max is replaced by "1", and the pins span the full range.
                    if (s.toString().toFloat() == 0f) {
                        binding.etMaxPrice.setText(mDefaultMin)
                        binding.sbPriceRange.setRangePinsByValue(mDefaultMin.toFloat(), mDefaultMax.toFloat())
                    } else if (binding.etMinPrice.text.toString().isEmpty()) {
                        // Example: max 3000000 with min empty clamps to pins 1 and 1000000.
                        setRangeBarValue(mDefaultMin, s.toString())
                    } else {
                        if (s.toString().toFloat() < binding.etMinPrice.text.toString().toFloat()) {
                            if (binding.etMinPrice.text.toString().toFloat() <= mDefaultMax.toFloat()) {
                                setRangeBarValue(s.toString(), binding.etMinPrice.text.toString())
                            }
                            // The two fields swap values so that max stays at or above min, and
                            // focus moves to the min field with the cursor at the end.
                            binding.etMaxPrice.setText(binding.etMinPrice.text.toString())
                            binding.etMinPrice.setText(s.toString())
                            binding.etMinPrice.setSelection(binding.etMinPrice.text.toString().length)
                            binding.etMinPrice.requestFocus()
                        } else {
                            if (binding.etMinPrice.text.toString().toFloat() <= mDefaultMax.toFloat() && s.toString().toFloat() <= mDefaultMax.toFloat()) {
                                setRangeBarValue(binding.etMinPrice.text.toString(), s.toString())
                            } else {
                                setRangeBarValue(binding.etMinPrice.text.toString(), mDefaultMax)
                            }
                        }
                    }
                } else {    //在範圍內
                    // Nothing happens until min holds a value of at least 1.
                    if (binding.etMinPrice.text.toString().isEmpty()) {
                        return
                    }
                    if (binding.etMinPrice.text.toString().toFloat() < mDefaultMin.toFloat()) {
                        return
                    }
                    // Example: max 200 typed while min is 900. The pins are set to 200–900, max
                    // becomes 900 and min becomes 200; each setText re-enters its own watcher with
                    // the values already in order.
                    if (s.toString().toFloat() < binding.etMinPrice.text.toString().toFloat()) {    //最大值小於最小值, 交換兩者
                        if (binding.etMinPrice.text.toString().toFloat() <= mDefaultMax.toFloat() && s.toString().toInt() >= mDefaultMin.toInt()) {
                            setRangeBarValue(s.toString(), binding.etMinPrice.text.toString())
                        }
                        binding.etMaxPrice.setText(binding.etMinPrice.text.toString())
                        binding.etMinPrice.setText(s.toString())
                        binding.etMinPrice.setSelection(binding.etMinPrice.text.toString().length)
                        binding.etMinPrice.requestFocus()
                    } else {    //同時移動布軌器
                        // A min above 1000000 makes setRangeBarValue pin min at 999999 and max at
                        // 1000000.
                        if (binding.etMinPrice.text.toString().toInt() <= mDefaultMax.toInt()) {
                            setRangeBarValue(binding.etMinPrice.text.toString(), s.toString())
                        } else {
                            setRangeBarValue(binding.etMinPrice.text.toString(), mDefaultMax)
                        }
                    }
                    return
                }
                binding.etMaxPrice.setSelection(binding.etMaxPrice.text.toString().length)
            }
        }
        // Both watchers are attached here and detached only while the RangeBar is being touched.
        binding.etMinPrice.addTextChangedListener(minChanged)
        binding.etMaxPrice.addTextChangedListener(maxChanged)


        binding.sbPriceRange.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            // Writes each pin index plus one into the fields, not leftPinValue or rightPinValue.
            // It acts only while mIsInputByEditText is false, that is, after a touch-down and
            // before any text has been handled.
            override fun onRangeChangeListener(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
                if (!mIsInputByEditText) {
                    binding.etMinPrice.setText((leftPinIndex + 1).toString())
                    binding.etMinPrice.setSelection(binding.etMinPrice.text.toString().length)
                    binding.etMaxPrice.setText((rightPinIndex + 1).toString())
                    binding.etMaxPrice.setSelection(binding.etMaxPrice.text.toString().length)
                }
            }

            override fun onTouchStarted(rangeBar: RangeBar) {
            }

            override fun onTouchEnded(rangeBar: RangeBar) {
            }

        })

        // On touch down, mIsInputByEditText is cleared and both watchers are detached. Dragging
        // then writes the pin values into the fields without the clamp and swap logic firing.
        // Touch up or cancel attaches the watchers again. Returning false leaves the touch for RangeBar to
        // handle.
        binding.sbPriceRange.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mIsInputByEditText = false
                binding.etMinPrice.removeTextChangedListener(minChanged)
                binding.etMaxPrice.removeTextChangedListener(maxChanged)
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                binding.etMinPrice.addTextChangedListener(minChanged)
                binding.etMaxPrice.addTextChangedListener(maxChanged)

                // Recorded once per touch, when the gesture ends.
                BaiduUtil.recordEvent(this, "篩選條件：滾輪金額", "篩選條件：滾輪金額")
            }
            false
        }
        binding.etMinPrice.isSelected = false
    }

    /**
     * Two-state chip styling: black text on the c4eafe shape when selected, gray text on the
     * efefef shape otherwise. Callers must deselect the sibling chips themselves.
     */
    private fun setTextViewSelectedBackground(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(this, android.R.color.black))
            textView.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
        } else {
            textView.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray))
            textView.setBackgroundResource(R.drawable.shape_solid_color_efefef)
        }
    }

    /**
     * Clamps both values into the tick range before moving the pins. An empty or ≤1 min becomes 1,
     * a min above 1000000 becomes 999999, and an empty or ≥1000000 max becomes 1000000. Example:
     * ("0", "2500000") gives pins 1 and 1000000; ("1500000", "") gives 999999 and 1000000.
     * Non-empty arguments must parse with toFloat.
     */
    private fun setRangeBarValue(min: String, max: String) {
        var v_min: String = if (min.isEmpty() || min.toFloat() <= mDefaultMin.toFloat()) {
            mDefaultMin
        } else {
            if (min.toFloat() <= mDefaultMax.toFloat()) {
                min
            } else {
                (mDefaultMax.toInt() - 1).toString()
            }
        }
        // v_max is not compared with v_min, so the caller must pass the two bounds in order.
        var v_max: String = if (max.isEmpty() || max.toFloat() >= mDefaultMax.toFloat()) {
            mDefaultMax
        } else {
            max
        }


        binding.sbPriceRange.setRangePinsByValue(v_min.toFloat(), v_max.toFloat())
    }

    /**
     * Parses the whole stored JSON on each call. The store holds one object per search keyword,
     * each holding filter values by key. An empty store, a missing keyword, a missing key or an
     * empty value all give "". Malformed JSON, or a keyword entry that is not an object, throws
     * JSONException.
     */
    private fun readSavedData(key: String): String {
        if (SearchConditionJson.searchConditionJson.isEmpty()) {
            return ""
        }
        val json = JSONObject(SearchConditionJson.searchConditionJson)
        if (json.has(mSearchKeyword)) {
            val jsonObject = json.getJSONObject(mSearchKeyword)
            if (jsonObject.has(key)) {
                if (jsonObject.getString(key).isEmpty()) {
                    return ""
                }
                // org.json getString also returns numbers as text, so numeric flags such as buynow
                // come back as strings that toInt can parse.
                return jsonObject.getString(key)
            }
        }
        return ""
    }

}
