/*
 * Supplies a new empty mutable record list each time it is called.
 */
package ui.delivery_records

import model.DeliveryRecordsDetail

internal class EmptyListFactory : () -> MutableList<DeliveryRecordsDetail> {
    override fun invoke(): MutableList<DeliveryRecordsDetail> = mutableListOf()
}
