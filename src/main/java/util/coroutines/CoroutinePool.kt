/*
 * Keeps one shared registry of coroutine jobs grouped under string tags, so jobs launched in
 * different places can be cancelled together. Jobs enter through addJob and leave through
 * cancelJob.
 */
package util.coroutines

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class CoroutinePool private constructor() {
    private object InstanceHolder {
        val INSTANCE by lazy { CoroutinePool() }
    }

    private val maps = ConcurrentHashMap<Any, MutableList<Job>>()

    companion object {
        fun get(): CoroutinePool = InstanceHolder.INSTANCE
    }

    fun addJob(tag: String, job: Job): Job {
        // Reuses the tag's existing list or starts a new one; adding the same job twice stores it
        // once.
        maps[tag] = (maps[tag] ?: mutableListOf()).apply {
            if (!contains(job)) {
                add(job)
            }
        }
        return job
    }

    fun cancelJob(tag: String) {
        val list = maps[tag]
        list?.run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val job = iterator.next()
                // Only active jobs are cancelled and removed; finished ones stay, so the tag is
                // dropped only when every stored job was still active.
                if (job.isActive) {
                    job.cancel()
                    iterator.remove()
                }
            }
            if (list.isEmpty()) {
                maps.remove(tag)
            }
        }
    }
}
