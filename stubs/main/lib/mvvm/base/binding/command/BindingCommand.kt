package lib.mvvm.base.binding.command

// Stand-in for the maker's MVVM library (lib.mvvm.base): a click command that a bound view runs.

class BindingCommand<T>(private val action: () -> Unit) {

    fun execute() {
        action()
    }
}
