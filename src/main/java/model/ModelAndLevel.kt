/*
 * Pairs nullable level and model lists, each defaulting to null.
 */
package model

data class ModelAndLevel(
        val level: List<ModelAndLevelDatail>? = null,
        val model: List<ModelAndLevelDatail>? = null
)
