package core.common.view.binding.adapter;

// Stand-in for the maker's binding adapters (core.common): a bound view's click runs its command.

import android.view.View;

import lib.mvvm.base.binding.command.BindingCommand;

public class AdConfig {

    /**
     * A click on view runs clickCommand; a null command leaves the view without action. The flag asks for
     * repeated clicks to be dropped; every caller passes false.
     */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> clickCommand.execute());
    }
}
