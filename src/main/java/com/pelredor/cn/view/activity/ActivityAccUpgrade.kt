/*
 * The activity hosts FragmentAccUpgrade in frame_container and receives the callbacks of it and of
 * its normal and special pages. Those pages call setTitle to fill the toolbar text and getMember
 * to ask the server for the member again. Every onCreate, including a recreation, puts a fresh
 * FragmentAccUpgrade into the container in place of whatever it held.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.ActivityAccUpgradeBinding
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.fragment.FragmentAccUpgrade
import com.pelredor.cn.view.fragment.FragmentAccUpgradeNormal
import com.pelredor.cn.view.fragment.FragmentAccUpgradeSpecial
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Membership upgrade: FragmentAccUpgrade with its normal and special deposit pages, opened on the
 * normal page when KEY_IS_NORMAL is true.
 */
class ActivityAccUpgrade : BaseActivity(),
    FragmentAccUpgrade.OnFragmentInteractionListener,
    FragmentAccUpgradeNormal.OnFragmentInteractionListener,
    FragmentAccUpgradeSpecial.OnFragmentInteractionListener {

    companion object {
        /**
         * Read in onCreate; ActivityBalance sets it when opening this screen.
         */
        const val KEY_IS_NORMAL = "KEY_IS_NORMAL"
    }

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val serverApiRepository by inject<ServerApiRepository>()
    private lateinit var binding: ActivityAccUpgradeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Empties the activity's own title so the action bar shows none; visible titles go to
        // textViewTitle through setTitle.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityAccUpgrade, R.drawable.color_action_bar))
        }
        // A missing bundle or a missing key both give true, so the normal page opens.
        val isToNormal = intent.extras?.getBoolean(KEY_IS_NORMAL, true) ?: true
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost that
        // it may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, FragmentAccUpgrade.newInstance(isToNormal))
            .commitAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }

    /**
     * Refreshes the stored member data (level and bid allowance).
     */
    override fun getMember() {
        // The argument is a lambda that returns a new listener. Only onSuccessful is overridden;
        // the other outcomes keep the interface's own bodies.
        serverApiRepository.getMember { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                EntityGetMember(result)
            }
        } }
    }
}
