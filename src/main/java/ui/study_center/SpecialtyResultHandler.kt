package ui.study_center

/** The view model whose major list a specialty answer fills. */
class SpecialtyResultHandler(val viewModel: StudyCenterViewModel)
