package ui.native_home

internal data object NoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}
