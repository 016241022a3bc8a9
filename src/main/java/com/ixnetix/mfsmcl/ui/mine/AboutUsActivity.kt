/*
 * Shows the version as V followed by the build's version name. The layout, the view model and the
 * binding come from the MvvmActivity overrides, and initData has nothing to load.
 */
package com.ixnetix.mfsmcl.ui.mine

import com.ixnetix.mfsmcl.BuildConfig
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityAboutUsBinding
import com.ixnetix.mfsmcl.viewmodel.AboutUsViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * About us: the app's name and version; the back arrow is bound to the view model's clickBack.
 */
class AboutUsActivity : MvvmActivity<ActivityAboutUsBinding, AboutUsViewModel>() {
    override fun initView() {
        mViewDataBinding.tvAppVersion.text = "V" + BuildConfig.VERSION_NAME
    }

    override fun initData() {
    }

    override fun getViewModel(): AboutUsViewModel = provideViewModel(AboutUsViewModel::class.java)

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_about_us
}
