/*
 * Backs the measuring screen: four BindingCommands post codes 1 to 4 into clickState for an
 * observer to act on, and handState starts at 0; nothing here reads either value.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.base.binding.command.BindingCommand

class MeasureAreaViewModel(application: Application) :
    BaseViewModel(application) {


    val handState = MutableLiveData(0)

    val clickState = MutableLiveData<Int>()

    val click1 = BindingCommand<Any>{
        clickState.value = 1
    }

    val click2 = BindingCommand<Any>{
        clickState.value = 2
    }

    val click3 = BindingCommand<Any>{
        clickState.value = 3
    }

    val click4 = BindingCommand<Any>{
        clickState.value = 4
    }


}
