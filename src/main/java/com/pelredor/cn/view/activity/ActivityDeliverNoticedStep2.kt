/*
 * Second step of a shipment notice: it gathers the items of every selected group from the
 * passed-in EntityShipOrderList and shows one card per distinct packing id, with that package's
 * items, weight and item count. The user then picks a destination, a packing-enhancement flag and
 * a transport way. onCreate must fill mSelectedPackingItems and mSelectGroupSize before setViews
 * runs, because setViews builds the cards and tip from them. setViews also starts the asynchronous
 * transfer-way fetch, whose result rebuilds the transport rows. Tapping the inform button turns
 * the destination tag, transport choice and overweight flag into a transport type, posts the
 * shipment, and on success returns RESULT_OK to the caller.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.data.remote.entity.EntityTransferWay
import com.pelredor.cn.databinding.ActivityDeliverNoticedStep2Binding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.marcinmoskala.activitystarter.argExtra

import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityDeliverNoticedStep2 : BaseActivity() {
    private lateinit var binding: ActivityDeliverNoticedStep2Binding
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Count of groups flagged isSelected in the incoming list, shown in the tip text.
     */
    private var mSelectGroupSize = 0
    /**
     * Flattened items of every selected group, in group order; nothing is deduplicated here.
     */
    private val mSelectedPackingItems = ArrayList<EntityShipOrderList.ListItem>()
    private var mSelectedCountryItem: EntityGetCountryList.ListItem? = null
    /**
     * Row containers of the transport-way list, kept so that clearSelection can reset every row
     * before one is marked.
     */
    private val mTransportItems = ArrayList<LinearLayout>()
    /**
     * Id of the chosen transport way, taken from the row's tag; it stays empty until a default
     * entry or a tap sets it.
     */
    private var mSelectedTransport = ""
    /**
     * Sent to the server unchanged: "1" after tvEnhanceOk and "0" after tvEnhanceNo. setViews taps
     * tvEnhanceNo once, so it starts as "0".
     */
    private var mEnhance = "0"
    /**
     * Distinct packing ids of the selected items in first-seen order; one card is built for each
     * entry.
     */
    private val mPackages = ArrayList<String>()
    /**
     * Assigned only when the transfer-way request succeeds. setTransferWay reads it, so calling
     * that method earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mEntityTransferWay: EntityTransferWay

    companion object {
        /**
         * Request code for the country picker; onActivityResult matches on it.
         */
        const val REQUEST_CODE_GET_COUNTRY = 652
        const val REQUEST_CODE_STEP_FINISH = 200
    }

    @Arg
    var mEntityShipOrderList: EntityShipOrderList by argExtra()

    @Arg
    var mTotalWeight: String by argExtra()

    /**
     * Set by the caller. When true and the destination tag is "9", doInformShip sends transport
     * type "0" whatever way is chosen.
     */
    @Arg
    var mIsOverWeight: Boolean by argExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityDeliverNoticedStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "確認通知出貨")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityDeliverNoticedStep2, R.drawable.color_action_bar))
        }

        mEntityShipOrderList
        // Only selected groups count. Example: group A selected with 2 items, B not selected, and
        // C selected with 1 item give 3 packing items and a group size of 2.
        mEntityShipOrderList.groups.forEach {
            if (it.isSelected) {
                it.items.forEach { item ->
                    mSelectedPackingItems.add(item)
                }
                mSelectGroupSize++
            }
        }

        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "確認通知出貨")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        // Only a successful return from the country picker is handled, so a cancelled pick keeps
        // the current destination.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_COUNTRY) {
            data?.let {
                // The picked country arrives in the "country" extra. Its name becomes the text and
                // its id the tag, and both fall back to empty strings when it is absent.
                mSelectedCountryItem = it.extras?.get("country") as EntityGetCountryList.ListItem?
                binding.tvModifyDestination.text = mSelectedCountryItem?.name ?: ""
                binding.tvModifyDestination.tag = mSelectedCountryItem?.id ?: ""
                // Rows whose transport tag is "2" are shown only while the destination tag is "9"
                // and hidden for any other destination; all other rows keep their visibility.
                for (i in 0 until binding.llTransportWays.childCount) {
                    if (binding.llTransportWays.getChildAt(i).findViewById<TextView>(R.id.tvTransportWay).tag.toString() == "2") {
                        if (binding.tvModifyDestination.tag == "9") {
                            binding.llTransportWays.getChildAt(i).visibility = View.VISIBLE
                        } else {
                            binding.llTransportWays.getChildAt(i).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setViews() {

        // Deduplicates packing ids while keeping their order, e.g. items with ids P1, P2, P1 give
        // mPackages [P1, P2].
        mSelectedPackingItems.forEach {
            if (!mPackages.contains(it.aucshiporder_packingid)) {
                mPackages.add(it.aucshiporder_packingid)
            }
        }

        // Each package card takes the items with that packing id. The inner loop scans all
        // selected items for every package, so the work grows with packages times items.
        mPackages.forEach {
            val view = View.inflate(this, R.layout.item_deliver_noticed_japan, null)
            val tvWeight = view.findViewById<TextView>(R.id.tvWeight)
            val tvCount2 = view.findViewById<TextView>(R.id.tvCount2)
            val llContainer = view.findViewById<LinearLayout>(R.id.llContainer)
            view.findViewById<RelativeLayout>(R.id.rlInfoLayout).visibility = View.VISIBLE
            var count = 0
            //add all item.
            mSelectedPackingItems.forEach { listItem ->
                if (listItem.aucshiporder_packingid == it) {
                    val itemView = View.inflate(this, R.layout.item_package, null)
                    val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
                    val tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
                    val tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
                    val tvAucshiporderWonprice = itemView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
                    val tvAucshiporderWonpriceLocal = itemView.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)
                    val tvAucshiporderReceivetimeLocal = itemView.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
                    val tvShipOrderNum = itemView.findViewById<TextView>(R.id.tvShipOrderNum)
                    val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
                    sdvImage.setImageURI(listItem.image1)
                    val appUtil = AppUtil(this)
                    appUtil.setPlatform(listItem.aucshiporder_platform_id, tvAucorderPlatform)

                    tvAucorderTitle.text = listItem.aucorder_title


                    // An item whose special service hasn't finished shows the processing text;
                    // otherwise the status keeps its layout default.
                    if (!listItem.hasSpecialServiceFinished) {
                        tvStatus.text = getString(R.string.special_case_processing)
                    }

                    val strAucshiporderWonprice = String.format(
                        getString(R.string.value_yen),
                        listItem.aucshiporder_wonprice
                    )
                    tvAucshiporderWonprice.text = strAucshiporderWonprice
                    val strAucshiporderWonpriceLocal = String.format(
                        getString(R.string.value_rmb),
                        listItem.aucshiporder_wonpriceLocal
                    )
                    tvAucshiporderWonpriceLocal.text = strAucshiporderWonpriceLocal
                    tvAucshiporderReceivetimeLocal.visibility = View.GONE
                    val strShipOrderNum =
                        String.format(getString(R.string.value_order_id), listItem.aucshiporder_packingid)
                    tvShipOrderNum.text = strShipOrderNum

                    if (itemView.parent != null) {
                        (itemView.parent as ViewGroup).removeView(itemView)
                    }
                    llContainer.addView(itemView)
                    count++
                }
            }
            //add total weight.
            val findPackage = mEntityShipOrderList.groups.firstOrNull { group -> group.packingId == it }
            if (findPackage != null) {
                val value = String.format(getString(R.string.value_kg), findPackage.weight.toString())
                tvWeight.text = value
            } else {
                Timber.w("findGroup is null. packageid: $it")
            }
            // The first placeholder is always "1" and the second is the number of items added to
            // this card, e.g. "1" and "3" for a package with three items.
            val value2 = String.format(getString(R.string.value_item2), "1", count.toString())
            tvCount2.text = value2

            binding.llItemContainer.addView(view)

        }

        // The chosen country comes back through onActivityResult under REQUEST_CODE_GET_COUNTRY.
        binding.tvModifyDestination.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@ActivityDeliverNoticedStep2, ActivityChooseCountry2::class.java)
            startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
        }

        // The two enhancement buttons work as a toggle. Each one swaps the background and text
        // colour of both buttons, sets mEnhance and records an analytics event.
        binding.tvEnhanceOk.setOnClickListener {
            BaiduUtil.recordEvent(this, "通知出貨：加強包裝", "通知出貨：加強包裝")
            binding.tvEnhanceOk.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvEnhanceNo.setBackgroundResource(R.drawable.shape_solid_color_white)
            binding.tvEnhanceOk.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
            binding.tvEnhanceNo.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            mEnhance = "1"
        }

        binding.tvEnhanceNo.setOnClickListener {
            BaiduUtil.recordEvent(this, "通知出貨：不加強包裝", "通知出貨：不加強包裝")
            binding.tvEnhanceOk.setBackgroundResource(R.drawable.shape_solid_color_white)
            binding.tvEnhanceNo.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvEnhanceOk.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            binding.tvEnhanceNo.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
            mEnhance = "0"
        }

        // Fires the request now; the transport rows appear only after it succeeds.
        getTransferWay()

        binding.btnDoInform.setOnClickListener {
            doInformShip()
        }

        setDeliverNoticedTip()

        // The default destination is set after the listeners are attached. Its tag "9" is the
        // value that doInformShip and onActivityResult compare against.
        binding.tvModifyDestination.text = getString(R.string.common_str_china)
        binding.tvModifyDestination.tag = "9"

        // A simulated tap applies the not-enhanced styling, sets mEnhance to "0" and also records
        // that analytics event.
        binding.tvEnhanceNo.callOnClick()
    }

    /**
     * Clearing both the container and mTransportItems first keeps them aligned with each other
     * when the list is rebuilt.
     */
    internal fun setTransferWay() {
        binding.llTransportWays.removeAllViews()
        mTransportItems.clear()
        val entity = mEntityTransferWay
        for (i in entity.listItems.indices) {
            val view = View.inflate(this, R.layout.item_transport_way, null)
            val tvWay = view.findViewById<TextView>(R.id.tvTransportWay)
            tvWay.text = entity.listItems[i].text
            tvWay.tag = entity.listItems[i].id
            val llTransportInfo = view.findViewById<LinearLayout>(R.id.llTransportInfo)
            // A default entry is preselected: its id becomes mSelectedTransport and its
            // description is shown. If several entries are default, the last one sets both values,
            // though each of them keeps the highlighted background until a tap.
            if (entity.listItems[i].is_default) {
                llTransportInfo.isSelected = true
                mSelectedTransport = tvWay.tag.toString()
                llTransportInfo.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
                binding.tvTransportWayDesc.text = entity.listItems[i].desc
                llTransportInfo.callOnClick()
            }
            // A tap resets every row, then highlights this one and makes its id and description
            // current. The description is read by index i from mEntityTransferWay.
            llTransportInfo.setOnClickListener { view ->
                clearSelection()
                view.isSelected = true
                tvWay.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
                mSelectedTransport = tvWay.tag.toString()
                llTransportInfo.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
                binding.tvTransportWayDesc.text = mEntityTransferWay.listItems[i].desc
            }
            mTransportItems.add(llTransportInfo)
            binding.llTransportWays.addView(view)
        }

    }

    /**
     * Resets text colour, background and selected state on every tracked row.
     */
    private fun clearSelection() {
        for (i in mTransportItems.indices) {
            mTransportItems[i].findViewById<TextView>(R.id.tvTransportWay).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_9a9a9a
                )
            )
            mTransportItems[i].setBackgroundResource(R.drawable.shape_solid_color_white)
            mTransportItems[i].isSelected = false
        }
    }

    /**
     * The repository takes a lambda that returns the listener. Each result callback returns early
     * when the activity is finishing, so views of a closing screen are not touched.
     */
    private fun getTransferWay() {
        serverApiRepository.getShipOrderTransferWay {
            object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    if (isFinishing) return
                    // The JSON is parsed into the entity before setTransferWay runs, because that
                    // method reads mEntityTransferWay.
                    mEntityTransferWay = EntityTransferWay(result)
                    setTransferWay()
                }

                /**
                 * On failure only a toast appears: the transport list stays empty and
                 * mSelectedTransport stays "".
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isFinishing) return
                    Toast.makeText(this@ActivityDeliverNoticedStep2, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (isFinishing) return
                    Toast.makeText(this@ActivityDeliverNoticedStep2, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {

                }
            }
        }
    }

    private fun doInformShip() {
        var transportType = ""

        // Every received id of every selected item goes into one JSON array, in item order.
        val receiveArray = JSONArray()
        mSelectedPackingItems.forEach { t: EntityShipOrderList.ListItem ->
            t.mReceivedId.forEach {
                receiveArray.put(it)
            }
        }

        // Comma-joined shipping order ids with a trailing comma, e.g. ids 11 and 12 give "11,12,".
        val id = StringBuffer()
        mSelectedPackingItems.forEach {
            id.append(it.aucshiporder_id).append(",")
        }
        // derive the transport type sent to the server from destination and chosen transport way
        if (binding.tvModifyDestination.tag.toString() == "9") {
            // Traced outcomes: tag "9", not overweight and way "2" give "7"; tag "9" with any
            // other way, or when overweight, give "0"; tag "234" gives "9"; any other tag gives
            // "10".
            if (!mIsOverWeight) {
                if (mSelectedTransport == "2") {
                    transportType = "7"
                } else {
                    transportType = "0"
                }
            } else {
                transportType = "0"
            }
        } else {
            transportType = if (binding.tvModifyDestination.tag.toString() != "234") {
                "10"

            } else {
                "9"
            }
        }

        // Only transport types "7" and "0" record an analytics event.
        if (transportType == "7") {
            BaiduUtil.recordEvent(this, "通知出貨：運送方式（聯合）", "通知出貨：運送方式（聯合）")
        } else if (transportType == "0") {
            BaiduUtil.recordEvent(this, "通知出貨：運送方式（直送）", "通知出貨：運送方式（直送）")
        }

        // Arguments in order: account id, joined order ids, the constant "6", enhancement flag,
        // derived transport type, destination tag and text, memo text and received ids.
        serverApiRepository.getInformShip(
            AuthInfo.id,
            id.toString(),
            "6",
            mEnhance,
            transportType,
            binding.tvModifyDestination.tag.toString(),
            binding.tvModifyDestination.text.toString(),
            binding.etDeliverMemo.text.toString(),
            receiveArray
        ) {
            object : OnCallServerListener {
                /**
                 * The progress dialog is shown on start and dismissed on finish, unless the
                 * activity is already finishing.
                 */
                override fun onStart() {
                    if (!isFinishing) {
                        progressDialog.show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }
                }


                /**
                 * Success sets RESULT_OK with an empty intent and closes the screen, so the
                 * caller's result handler sees the shipment as done.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (isFinishing) return
                    progressDialog.dismiss()
                    Toast.makeText(this@ActivityDeliverNoticedStep2, R.string.deliver_successful, Toast.LENGTH_SHORT).show()
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                /**
                 * A server-reported failure shows its message in a dialog, while an error shows
                 * only a generic toast.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isFinishing) return
                    showFailDialog(message)
                }

                override fun onError(message: String) {
                    if (isFinishing) return
                    Toast.makeText(this@ActivityDeliverNoticedStep2, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A plain alert titled with deliver_fail; its only button dismisses it.
     */
    internal fun showFailDialog(errorlog: String) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.deliver_fail).toString())
            setMessage(errorlog)
            setPositiveButton(R.string.str_confirm) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Fills the tip with the group count, item count and the caller's total weight string. It
     * relies on onCreate having collected the items first.
     */
    private fun setDeliverNoticedTip() {
        binding.tvDeliverNoticedTip.text = String.format(
            getString(R.string.deliver_noticed_tip),
            mSelectGroupSize,
            mSelectedPackingItems.size,
            mTotalWeight
        )
    }
}
