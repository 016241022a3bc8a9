/*
 * Adds nothing beyond BaseViewModel, to which it passes the Application.
 */
package com.ixnetix.mfsmcl.viewmodel

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

class AboutUsViewModel(private val application: Application) :
    BaseViewModel(application)
