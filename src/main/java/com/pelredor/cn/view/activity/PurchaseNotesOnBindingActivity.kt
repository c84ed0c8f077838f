/*
 * Shows a list of purchase notes with an agreement button, and opens ActivityBiding once the view
 * model reports a successful check. onCreate reads the ExtraData and note list from the intent,
 * registers the view model as a lifecycle observer, attaches four LiveData observers and then
 * calls init. From then on the observers only render what the view model emits. A button click
 * passes the checkbox state to actionAgreement, and the button's enabled state and countdown text
 * come back through agreementData.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityPurchaseNoteOnBindingBinding
import com.pelredor.cn.view.adapter.PurchaseNotesOnBindingRecyclerViewAdapter
import com.pelredor.cn.viewmodel.PurchaseNotesOnBindingModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.Serializable

class PurchaseNotesOnBindingActivity : BaseActivity() {

    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_PURCHASE_NOTES = "EXTRA_PURCHASE_NOTES"
    }

    /**
     * Serializable so it can travel in the intent under EXTRA_DATA; toString includes itemId for
     * logging, but only platformId and sellerId reach the view model.
     */
    class ExtraData(
        val itemId: String,
        val platformId: String,
        val sellerId: String
    ) : Serializable {
        override fun toString(): String {
            return "itemId: $itemId, platformId: $platformId, sellerId: $sellerId"
        }
    }

    private lateinit var binding: ActivityPurchaseNoteOnBindingBinding
    private val purchaseNotesOnBindingModel: PurchaseNotesOnBindingModel by viewModel()

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // Views are compared by identity, so only the agreement button reacts and any other
            // view passed to this listener is ignored.
            binding.buttonAgreement -> {
                val isChecked = binding.checkBoxAgreement.isChecked
                Timber.d("isChecked: $isChecked")
                purchaseNotesOnBindingModel.actionAgreement(isChecked)
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Each emission creates a new layout manager and adapter, so the whole list is replaced rather
     * than updated in place.
     */
    private val purchaseNotesObserver = Observer<List<String>> { list ->
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

        val adapter = PurchaseNotesOnBindingRecyclerViewAdapter(list)
        recyclerView.adapter = adapter
    }

    private val agreementDataObserver =
        Observer<PurchaseNotesOnBindingModel.AgreementData> { agreementData ->
            val button = binding.buttonAgreement
            button.isEnabled = agreementData.isEnable
            // While the button is disabled, countDownTimerOfSecond fills the countdown format
            // string, for example 5 seconds left shows that string with 5 in it; once enabled, the
            // plain agreement text replaces it.
            val text = if (agreementData.isEnable) {
                getString(R.string.purchase_notes_on_binding_agreement)
            } else {
                String.format(
                    getString(R.string.purchase_notes_on_binding_agreement_countdown),
                    agreementData.countDownTimerOfSecond
                )
            }
            button.text = text
        }

    private val checkAbsentNoticeStateObserver =
        Observer<PurchaseNotesOnBindingModel.CheckAbsentNoticeState> { updateState ->
            if (updateState.isSuccess) {
                // finish follows startActivity, so pressing back from ActivityBiding does not
                // return to this screen.
                val intent = Intent(this, ActivityBiding::class.java)
                startActivity(intent)
                finish()
            } else {
                // A null failedMessage falls back to the generic system error text.
                val message =
                    updateState.failedMessage ?: getString(R.string.common_system_err)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityPurchaseNoteOnBindingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Cleared before the toolbar becomes the action bar, so no label is shown beside the
        // cancel icon.
        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
            it.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // listener
        binding.buttonAgreement.setOnClickListener(onClickListener)

        // A missing extra yields null here and is handled by the check below.
        val extraData = intent.getSerializableExtra(EXTRA_DATA) as ExtraData?
        val purchaseNoteList = intent.getStringArrayListExtra(EXTRA_PURCHASE_NOTES)
        Timber.d("extraData: $extraData, purchaseNoteList: ${purchaseNoteList?.joinToString()}")

        // If either extra is missing, no observers are attached and init is never called. The
        // button listener is already set, so clicks still reach actionAgreement.
        if (extraData == null || purchaseNoteList == null) {
            Timber.w("purchaseNoteList is null.")
            return
        }

        purchaseNotesOnBindingModel.also {
            // Observers are attached before init, so the values init sets are delivered once the
            // activity is started.
            lifecycle.addObserver(it)

            it.isLoading.observe(this, isLoadingObserver)
            it.purchaseNotes.observe(this, purchaseNotesObserver)
            it.agreementData.observe(this, agreementDataObserver)
            it.checkAbsentNoticeState.observe(this, checkAbsentNoticeStateObserver)

            it.init(
                extraData.platformId,
                extraData.sellerId,
                purchaseNoteList
            )
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
