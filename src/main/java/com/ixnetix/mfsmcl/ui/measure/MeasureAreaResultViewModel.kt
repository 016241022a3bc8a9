/*
 * Holds the result screen's tap state: each BindingCommand writes a code into clickState, 1 for
 * save and 2 for continue, which the activity observes and resets to 0.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.base.binding.command.BindingCommand

class MeasureAreaResultViewModel(application: Application) :
    BaseViewModel(application) {

    val clickState = MutableLiveData<Int>()

    val saveClick = BindingCommand<Any>{
        clickState.value = 1
    }

    val continueClick = BindingCommand<Any>{
        clickState.value = 2
    }
}
