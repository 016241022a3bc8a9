/*
 * Implements the VIP package purchase screen on top of VipPackageActivity, which uses the layout
 * and view IDs returned here. initView attaches a package adapter whose callback stores the tapped
 * package, and getSelectedMember hands that package back to the base class. initList forwards
 * received packages to the adapter. startPay makes visitors log in before the base payment runs.
 */
package com.ixnetix.mfsmcl.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.VipPackageActivity
import com.svkj.lib_trackz.bean.MemberBean
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.adapter.VipPackageAdapter
import com.ixnetix.mfsmcl.net.ServerApi
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import com.ixnetix.mfsmcl.ui.login.LoginHelper

class BecomeVipActivity : VipPackageActivity() {

    private var vipPackageAdapter: VipPackageAdapter? = null
    /**
     * Assigned only by the adapter's member callback set up in initView.
     */
    private lateinit var selectedMember : MemberBean

    /**
     * Requests fresh user info for the saved user id. Both callbacks are empty, so the result is
     * not used here.
     */
    private fun refreshUserInfo(){
        ServerApi.flushUserInfo(MyApplication.getSavedUserId(), object : OnResponseListener {
            override fun onError(code: String, message: String, data: String) {

            }

            override fun onSuccess(result: Any) {

            }

        })
    }

    override fun initList(vipPackages: List<MemberBean?>?) {
        super.initList(vipPackages)
        // Null or empty lists leave the adapter untouched, and null entries are dropped. The safe
        // call skips the refresh if initView has not yet created the adapter.
        if(vipPackages?.isNotEmpty() == true) {
            vipPackageAdapter?.refreshData(vipPackages.filterNotNull())
        }
    }

    override fun getSelectedMember(): MemberBean? {
        return selectedMember
    }

    fun initView(){
        val rvPackage: RecyclerView = findViewById<RecyclerView>(R.id.rv_package)!!
        // The adapter and its callback are created only once and reused on later calls.
        if (vipPackageAdapter == null) {
            vipPackageAdapter = VipPackageAdapter(this)
            vipPackageAdapter!!.setMemberCallback {
                selectedMember = it
            }
        }
        rvPackage.adapter = vipPackageAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun startPay() {
        // For a visitor, payment starts only after a successful login, which also refreshes the
        // user info. Login failure or cancel does nothing, so no payment begins.
        if(HHADSDK.getUserInfo(MyApplication.getContext()).isVisitor){
            val loginHelper = LoginHelper(this)
            loginHelper.setLoginSuccessCallback {
                refreshUserInfo()
                super.startPay()
            }
            loginHelper.setLoginFailedCallback {

            }
            loginHelper.setLoginCancelCallback {

            }
            loginHelper.startLogin()
        }else{
            super.startPay()
        }
    }

    /**
     * The base class inflates this layout and finds its views with the IDs returned below.
     */
    override fun getContentView(): Int {
        return R.layout.activity_vip
    }

    override fun getImageAgreeChooseViewId(): Int {
        return R.id.tv_check_vip_protocol
    }

    override fun getImageAliPayChooseViewId(): Int {
        return R.id.img_alipay
    }

    override fun getImageWxPayChooseViewId(): Int {
        return R.id.img_wechat_pay
    }

    override fun getVipServiceViewId(): Int {
        return R.id.tv_to_vip_protocol
    }
}
