/*
 * Hosts the calibration screen, where each of three reference-object images shows the fragment
 * container and passes a type code (1, 2 or 3) to the embedded CalibrationFragment. The fragment
 * is created and added in onResume and removed in onPause, so every resume gets a new instance
 * with fresh listeners. The fragment's backCallback hides the container again. The reset button
 * stores a calibration scale of 1f and leaves the screen.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityCalibrationBinding
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils

class CalibrationActivity : AppCompatActivity() {

    lateinit var binding: ActivityCalibrationBinding

    /**
     * Null until the first onResume, then replaced by a new instance on every resume.
     */
    private var calibrationFragment: CalibrationFragment? = null

    /**
     * Each listener reads calibrationFragment when it is tapped, so it always reaches the instance
     * created by the latest onResume.
     */
    private fun initView() {
        binding.ivBankCard.setOnClickListener {
            binding.fragmentCalibration.isVisible = true
            calibrationFragment?.setType(1)
        }
        binding.ivStraightRule.setOnClickListener {
            binding.fragmentCalibration.isVisible = true
            calibrationFragment?.setType(2)
        }
        binding.ivCoin.setOnClickListener {
            binding.fragmentCalibration.isVisible = true
            calibrationFragment?.setType(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The window is set up before the content view is attached, so the layout is drawn under a
        // transparent status bar.
        with(window) {
//            全透明状态栏
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
//            布局延伸至状态栏下方
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        binding = ActivityCalibrationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

    }

    @SuppressLint("CommitTransaction")
    override fun onPause() {
        // This pairs with the add in onResume so that repeated pause and resume cycles do not
        // stack fragments in the same container.
        calibrationFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        super.onPause()
    }

    @SuppressLint("CommitTransaction")
    override fun onResume() {
        super.onResume()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.reset.setOnClickListener {
            // Saves 1f as the calibration scale, with no measuring step, and then closes the
            // screen.
            SharePreferenceUtils.saveCalibrationScale(this, 1f)
            onBackPressed()
        }

        // The callback only sets the container invisible, keeping its space in the layout, so the
        // same fragment is reused when the next reference type is picked.
        calibrationFragment = CalibrationFragment().apply {
            backCallback = {
                this@CalibrationActivity.binding.fragmentCalibration.isInvisible = true
            }
        }

        calibrationFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_calibration, it).commit()
            // The image listeners are wired only after the add transaction is committed.
            initView()
        }

    }

}
