/*
 * Shows an on-screen ruler and wires its buttons to the ruler view: back, calibration, continuing
 * a sum and reset. A label shows the view's length, derived from two scale values. For users who
 * are not VIP, drags past a set ratio are refused and the VIP purchase flow opens. onCreate builds
 * the transparent-status-bar window, inflates the layout and loads an ad. onResume re-runs
 * initView, so the listeners are registered again on every resume.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.hhjz.adlib.vip.VipLauncher
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.databinding.ActivityStraightruleBinding
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipSignActivity
import java.text.DecimalFormat

class StraightRuleActivity : Activity() {
    companion object{
        fun launcher(context: Context) {
            context.startActivity(Intent(context,StraightRuleActivity::class.java))
        }
    }

    lateinit var binding:ActivityStraightruleBinding
    /**
     * Makes sure the VIP flow is launched at most once per resume. It is cleared again in
     * onResume.
     */
    var isToVip = false
    private val format = DecimalFormat("0.0")
    private fun loadInnerAd(){
        HHADSDK.loadInner(this,"cp8","刻度尺",object :
            ADSDKListener {
            override fun error(code: Int, msg: String) {

            }

            override fun success() {
            }

            override fun show() {

            }

            override fun skip() {

            }
        })
    }

    fun initView(){
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivSetting.setOnClickListener {
            startActivity(Intent(this,CalibrationActivity::class.java))
        }
        binding.continueSum.setOnClickListener{
            binding.ruleView.continueSum()
        }
        binding.reset.setOnClickListener{
            binding.ruleView.reset()
        }
        // The label is currentScale/lastScale*0.1 with one decimal. For example, 250/10*0.1 gives
        // "2.5cm".
        binding.ruleView.setScaleChangeCallback { currentScale, lastScale ->
            binding.scale.text = format.format(currentScale/lastScale*0.1)+"cm"
        }

        // The callback's result decides whether the drag may continue. VIP users can always drag.
        // Other users can drag only while the ratio stays at or below 100, which the label shows
        // as 10.0cm.
        binding.ruleView.setAllowDrag { currentScale, lastScale ->
            if(!HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())){
                if (currentScale/lastScale>100) {
                    if (!isToVip) {
                        isToVip = true
                        // Moves the ruler back below the limit. The lastScale field is set to 0,
                        // and currentScale becomes 95 times the callback's lastScale argument. For
                        // example, an argument of 10 gives 950.
                        binding.ruleView.lastScale = 0F
                        binding.ruleView.currentScale = lastScale * 95
                        VipLauncher(this).launcherVip(false,1999,null,BecomeVipActivity::class.java,BecomeVipSignActivity::class.java)
                    }
                    false
                }else{
                    true
                }
            }else{
                true
            }
        }

        // Forces the ruler to redraw with the newly set callbacks.
        binding.ruleView.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the layout extend under the status bar, which the next two lines make transparent.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);  //设置透明
        binding = ActivityStraightruleBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // All ad listener callbacks are empty, so a failed or skipped ad has no effect on the
        // screen.
        loadInnerAd()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before initView, so returning from the VIP page allows the limit to prompt
        // again.
        isToVip = false
        initView()
    }
}
