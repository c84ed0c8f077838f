/*
 * Shows a form for adding or editing one address book entry and sends the result to the server
 * through ServerApiRepository. newInstance puts the edit-mode flag and the optional entry into the
 * arguments, and onCreate reads them back; onViewCreated then fills the form through setView and
 * wires the region, commit and delete buttons. The region picker activity returns up to four
 * levels of names and ids to onActivityResult, which stores them in the mSelectedLevel fields that
 * createAddressBook and updateAddressBook later send. All three server calls share mDialog and the
 * commit button: onStart shows the dialog and disables the button, and onFinish reverses both. The
 * host activity must implement OnFragmentInteractionListener, which supplies the title and the
 * back navigation after a successful call.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.databinding.FragmentMemAddressEditBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityChooseCountry
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentMemAddressEdit : Fragment() {

    /**
     * Chooses the title, the button label, the page label and which server call commit makes. It
     * also decides whether a region is required in checkInputData.
     */
    private var mIsEditMode: Boolean = false
    /**
     * Entry being edited, or null when newInstance was given null. setView, update, delete and the
     * region-text fallback all read it with !!, so those paths need it to be set.
     */
    private var mAddressItem : EntityAddressBook.ListItem?=null
    private var mListener: OnFragmentInteractionListener? = null
    private val serverApiRepository by inject<ServerApiRepository>()

    /**
     * Region picked in ActivityChooseCountry, one name and one id per level. Each stays empty
     * until onActivityResult fills it; names build the button text, and names plus ids go to the
     * server.
     */
    private var mSelectedLevel1: String = ""
    private var mSelectedLevel1Id: String = ""
    private var mSelectedLevel2: String = ""
    private var mSelectedLevel2Id: String = ""
    private var mSelectedLevel3: String = ""
    private var mSelectedLevel3Id: String = ""
    private var mSelectedLevel4: String = ""
    private var mSelectedLevel4Id: String = ""

    /**
     * Progress dialog shared by the create, update and delete calls, built in onCreate.
     */
    lateinit var mDialog: ProgressDialog

    lateinit var binding: FragmentMemAddressEditBinding

    /**
     * Throwing here when the host lacks the interface means the mListener!! calls in onViewCreated
     * hold for any attached fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * The page-start label picked here by mode matches the label onDestroy uses to record the page
     * end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        arguments?.let {
            mIsEditMode = it.getBoolean(ARG_IS_EDIT_MODE)
            mAddressItem = it.getSerializable(ARG_ADDRESS_ITEM) as EntityAddressBook.ListItem?
            mDialog = ProgressDialog(context)
            if(mIsEditMode){
                BaiduUtil.recordPageStart(requireContext(), "收件地址：編輯")
            }else{
                BaiduUtil.recordPageStart(requireContext(), "收件地址：新增")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentMemAddressEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mIsEditMode) {
            binding.btnAddressCommit.text = getString(R.string.common_save)
            mListener!!.setTitle(getString(R.string.mem_address_edit))
        } else {
            binding.btnAddressCommit.text = getString(R.string.common_add)
            mListener!!.setTitle(getString(R.string.mem_address_insert))
        }
        binding.btnAddressCommit.visibility = View.VISIBLE
        // Only an existing entry prefills the form. setView is also the only place that makes the
        // delete link visible.
        if (mAddressItem != null) {
            setView()
        }
        // Each field gets ViewUtil's watcher with the same error text that checkInputData sets on
        // its layout.
        ViewUtil.setTextWatchers(binding.etReceiverName, binding.tilReceiverName, getString(R.string.mem_address_name_error))
        ViewUtil.setTextWatchers(binding.etZipCode, binding.tilZipCode, getString(R.string.mem_address_zip_code_error))
        ViewUtil.setTextWatchers(binding.etAddress, binding.tilAddress, getString(R.string.mem_address_address_error))
        ViewUtil.setTextWatchers(binding.etMobile, binding.tilMobile, getString(R.string.mem_address_mobile_error))
        binding.btnChooseCountry.setOnClickListener {
            val intent = Intent (it.context, ActivityChooseCountry::class.java)
            // The picked region comes back in onActivityResult under REQUEST_CODE_GET_COUNTRY.
            startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
        }
        binding.btnAddressCommit.setOnClickListener{
            // Nothing is sent unless every check passes. Edit mode always calls update, even when
            // the form started empty.
            if (checkInputData()) {
                if (mIsEditMode) {
                    updateAddressBook()
                } else {
                    createAddressBook()
                }
            }
        }
        binding.tvAddressDelete.setOnClickListener{
            // Asks for confirmation before deleting. The negative button has an empty handler, so
            // it only closes the dialog.
            val alertDialog = AlertDialog.Builder(it.context).create()
            alertDialog.setMessage((getString(R.string.mem_address_delete_confirm)))
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, it.context.getString(R.string.common_str_ok)) { _, _ ->
                BaiduUtil.recordEvent(it.context, "刪除：收件地址", "刪除：收件地址")
                deleteAddressBook()
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, it.context.getString(R.string.cancel)) { _, _ ->
            }
            alertDialog.show()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        if(mIsEditMode) {
            BaiduUtil.recordPageEnd(requireContext(), "收件地址：編輯")
        }else{
            BaiduUtil.recordPageEnd(requireContext(), "收件地址：新增")
        }
        super.onDestroy()
    }

    /**
     * After detach mListener is null, so the callbacks' mListener?.onBackPressed() calls do
     * nothing. The dialog is dismissed so it does not outlive the host.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any returned intent with data is read. Each of the eight
        // keys must be present, because a missing one makes !! throw.
        if (requestCode == REQUEST_CODE_GET_COUNTRY && data != null) {
            mSelectedLevel1 = data.extras?.getString("mSelectedLevel1")!!
            mSelectedLevel1Id = data.extras?.getString("mSelectedLevel1Id")!!
            mSelectedLevel2 = data.extras?.getString("mSelectedLevel2")!!
            mSelectedLevel2Id = data.extras?.getString("mSelectedLevel2Id")!!
            mSelectedLevel3 = data.extras?.getString("mSelectedLevel3")!!
            mSelectedLevel3Id = data.extras?.getString("mSelectedLevel3Id")!!
            mSelectedLevel4 = data.extras?.getString("mSelectedLevel4")!!
            mSelectedLevel4Id = data.extras?.getString("mSelectedLevel4Id")!!

            // Levels join with " / " and empty levels are skipped. For example, "A", "B", "" and
            // "C" give "A / B / C". When level 1 is empty the stored entry's country name is used,
            // which needs mAddressItem to be set.
            var selectedText =
                if (mSelectedLevel1.isNotEmpty()) mSelectedLevel1 else mAddressItem!!.address_countryname
            if (mSelectedLevel2.isNotEmpty()) {
                selectedText += " / $mSelectedLevel2"
            }
            if (mSelectedLevel3.isNotEmpty()) {
                selectedText += " / $mSelectedLevel3"
            }
            if (mSelectedLevel4.isNotEmpty()) {
                selectedText += " / $mSelectedLevel4"
            }

            // Clears the region error that checkInputData may have shown.
            binding.tvCountryError.visibility = View.GONE
            binding.btnChooseCountry.text = selectedText
        }
    }

    /**
     * Builds the region text the same way onActivityResult does, from the stored names. For
     * example, country "A", province "", city "B" and area "" give "A / B".
     */
    private fun setView() {
        binding.etReceiverName.setText(mAddressItem!!.address_membername)
        var address_countryname = mAddressItem!!.address_countryname
        if (mAddressItem!!.address_provincename.isNotEmpty()) {
            address_countryname += " / ${mAddressItem!!.address_provincename}"
        }
        if (mAddressItem!!.address_cityname.isNotEmpty()) {
            address_countryname += " / ${mAddressItem!!.address_cityname}"
        }
        if (mAddressItem!!.address_areaname.isNotEmpty()) {
            address_countryname += " / ${mAddressItem!!.address_areaname}"
        }
        binding.btnChooseCountry.text = address_countryname
        binding.etZipCode.setText(mAddressItem!!.address_zipcode)
        binding.etAddress.setText(mAddressItem!!.address_address)
        binding.etMobile.setText(mAddressItem!!.address_mphone)
        binding.tvAddressDelete.visibility = View.VISIBLE
    }

    /**
     * Runs every check with no early return, so all failing fields show their errors at once. The
     * region is required only when adding, since an edit falls back to the stored region.
     */
    private fun checkInputData():Boolean {
        var isSuccess = true
        if (binding.etReceiverName.text.isEmpty()) {
            binding.tilReceiverName.error = getString(R.string.mem_address_name_error)
            isSuccess = false
        }
        // In edit mode an empty selection passes here, and updateAddressBook then uses the stored
        // region.
        if (mSelectedLevel1.isEmpty() && !mIsEditMode) {
            binding.tvCountryError.visibility = View.VISIBLE
            isSuccess = false
        }
        if (binding.etZipCode.text.isEmpty()) {
            binding.tilZipCode.error = getString(R.string.mem_address_zip_code_error)
            isSuccess = false
        }
        if (binding.etAddress.text.isEmpty()) {
            binding.tilAddress.error = getString(R.string.mem_address_address_error)
            isSuccess = false
        }
        if (binding.etMobile.text.isEmpty()) {
            binding.tilMobile.error = getString(R.string.mem_address_mobile_error)
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Sends the typed fields with the picked level ids and names. The region may have only some
     * levels filled, and empty levels go through as empty strings.
     */
    private fun createAddressBook(){
        val name = binding.etReceiverName.text.toString()
        val address = binding.etAddress.text.toString()
        val zipCode = binding.etZipCode.text.toString()
        val mobile = binding.etMobile.text.toString()
        // The argument order follows createAddressBookV1's parameter list: name, level 1 id, level
        // 2 id, address, zip code, mobile, an empty string, level 1 and 2 names, then level 3 and
        // 4 id/name pairs and a final empty string.
        serverApiRepository.createAddressBookV1(name, mSelectedLevel1Id, mSelectedLevel2Id, address, zipCode, mobile, "", mSelectedLevel1, mSelectedLevel2, mSelectedLevel3Id, mSelectedLevel3, mSelectedLevel4Id, mSelectedLevel4, ""){
            object : OnCallServerListener {
                /**
                 * Disabling the button while the request runs keeps a second tap from sending a
                 * duplicate. onFinish enables it again.
                 */
                override fun onStart() {
                    mDialog.setMessage(getString(R.string.common_loading_add))
                    mDialog.show()
                    binding.btnAddressCommit.isEnabled = false
                }

                override fun onSuccessful(result: JSONObject) {
                    // The reply may arrive after the fragment was removed, so UI work runs only
                    // while isAdded.
                    if(isAdded) {
                        try {
                            Toast.makeText(context, R.string.common_add_done, Toast.LENGTH_SHORT).show()
                            mListener?.onBackPressed()
                        } catch (e: JSONException) {
                            Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isAdded) {
                        // The context is non-null while isAdded holds. The dialog shows the
                        // server's message under the add-failed title.
                        ViewUtil.showMsgDialog(context!!, R.string.common_add_fail, message)
                    }
                }

                override fun onError(message: String) {
                    if(isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // If the fragment is no longer added, onFinish skips this step, and onDetach
                    // has already dismissed the dialog.
                    if(isAdded) {
                        mDialog.dismiss()
                        binding.btnAddressCommit.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Whether mSelectedLevel1Id is empty decides the whole region set at once: either all eight
     * values come from the stored entry or all come from the picker, never a mix. For example,
     * with no pick, level2Id is mAddressItem.address_province. After a pick that returned an empty
     * level 2, level2Id is "", not the stored province.
     */
    private fun updateAddressBook(){
        val name = binding.etReceiverName.text.toString()
        val level1Id = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_country else mSelectedLevel1Id
        val level2Id = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_province else mSelectedLevel2Id
        val address = binding.etAddress.text.toString()
        val zipCode = binding.etZipCode.text.toString()
        val mobile = binding.etMobile.text.toString()
        val level1 = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_countryname else mSelectedLevel1
        val level2 = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_provincename else mSelectedLevel2
        // The stored entry's id tells the server which address to update.
        val addressId = mAddressItem!!.address_id
        val level3Id = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_city else mSelectedLevel3Id
        val level4Id = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_area else mSelectedLevel4Id
        val level3 = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_cityname else mSelectedLevel3
        val level4 = if(mSelectedLevel1Id.isEmpty()) mAddressItem!!.address_areaname else mSelectedLevel4

        // updateAddressBookV2 takes the same leading fields as create, plus addressId between the
        // level 2 name and the level 3 and 4 values.
        serverApiRepository.updateAddressBookV2(name, level1Id, level2Id, address, zipCode, mobile, "", level1, level2, addressId, level3Id, level4Id, level3, level4, ""){
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.setMessage(getString(R.string.common_loading_save))
                    mDialog.show()
                    binding.btnAddressCommit.isEnabled = false
                }

                override fun onSuccessful(result: JSONObject) {
                    if(isAdded) {
                        Toast.makeText(context, R.string.common_save_done, Toast.LENGTH_SHORT).show()
                        // On success the host goes back, so the form is left after saving.
                        mListener?.onBackPressed()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isAdded) {
                        ViewUtil.showMsgDialog(context!!, R.string.common_save_fail, message)
                    }
                }

                override fun onError(message: String) {
                    if(isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if(isAdded) {
                        mDialog.dismiss()
                        binding.btnAddressCommit.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Deletes by the stored entry's id. It reuses the shared dialog and also disables the commit
     * button while running.
     */
    private fun deleteAddressBook() {
        serverApiRepository.deleteAddressBook(mAddressItem!!.address_id) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.setMessage(getString(R.string.common_loading_delete))
                    mDialog.show()
                    binding.btnAddressCommit.isEnabled = false
                }

                override fun onSuccessful(result: JSONObject) {
                    if(isAdded) {
                        Toast.makeText(context, R.string.common_delete_done, Toast.LENGTH_SHORT).show()
                        // After a delete the host goes back, leaving the form for an address that
                        // no longer exists.
                        mListener?.onBackPressed()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isAdded) {
                        ViewUtil.showMsgDialog(context!!, R.string.common_delete_fail, message)
                    }
                }

                override fun onError(message: String) {
                    if(isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if(isAdded) {
                        mDialog.dismiss()
                        binding.btnAddressCommit.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Contract the host activity must implement, checked in onAttach. setTitle receives the
     * mode-specific title, and onBackPressed is called after a successful server call.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
    }

    companion object {
        /**
         * Public so the picker flow can match this request code in onActivityResult.
         */
        const val REQUEST_CODE_GET_COUNTRY = 652
        private const val ARG_IS_EDIT_MODE = "ARG_IS_EDIT_MODE"
        private const val ARG_ADDRESS_ITEM = "ARG_ADDRESS_ITEM"

        /**
         * Stores both values in the arguments bundle so onCreate can read them back, including
         * after the fragment is recreated. addressItem may be null, which leaves the form empty in
         * onViewCreated.
         */
        fun newInstance(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?): FragmentMemAddressEdit {
            val fragment = FragmentMemAddressEdit()
            val args = Bundle()
            args.putBoolean(ARG_IS_EDIT_MODE, isEditMode)
            args.putSerializable(ARG_ADDRESS_ITEM, addressItem)
            fragment.arguments = args
            return fragment
        }
    }

}
