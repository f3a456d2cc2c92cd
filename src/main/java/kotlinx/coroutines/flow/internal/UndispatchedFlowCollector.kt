package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

// Emits every value to the downstream collector in the given emit context without dispatching
internal class UndispatchedFlowCollector<T>(
        downstream: FlowCollector<T>,
        private val emitContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * `contextElements` are computed just once per [UndispatchedFlowCollector]
     * instead of for every [emit].
     */
    private val contextElements = threadContextElements(emitContext)
    /**
     * Built once so each emit reuses the same lambda instead of allocating a new one per value.
     */
    private val block: suspend (T) -> Unit = { downstream.emit(it) }

    /**
     * Each value goes to downstream inside emitContext, reusing the precomputed contextElements.
     */
    override suspend fun emit(value: T): Unit =
            withContextUndispatched(emitContext, contextElements, block, value)
}
