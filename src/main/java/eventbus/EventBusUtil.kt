/*
 * Static wrappers that send subscriber registration and Event posting through the default EventBus
 * instance, callable from Java as static methods.
 */
package eventbus

import model.Event
import org.greenrobot.eventbus.EventBus

class EventBusUtil {

    companion object {

        @JvmStatic
        fun register(subscriber: Any) {
            EventBus.getDefault().register(subscriber)
        }

        @JvmStatic
        fun unregister(subscriber: Any) {
            EventBus.getDefault().unregister(subscriber)
        }

        @JvmStatic
        fun <T> sendEvent(event: Event<T>) {
            EventBus.getDefault().post(event)
        }

        @JvmStatic
        fun <T> sendStickyEvent(event: Event<T>) {
            // A sticky post keeps the latest event of this class in memory, so subscribers
            // registered later still receive it.
            EventBus.getDefault().postSticky(event)
        }
    }
}
