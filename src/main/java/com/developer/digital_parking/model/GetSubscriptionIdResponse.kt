/*
 * Holds a subscription record under a response field that is declared non-null, unlike the sibling
 * wrappers, so callers read its fields without null checks.
 */
package com.developer.digital_parking.model

data class GetSubscriptionIdResponse(
    val response: Response
) {
    /**
     * Fields declared as Any, and the Any elements of notes, carry no element type, so callers
     * must cast or type-test them before use.
     */
    data class Response(
        val auth_attempts: Int,
        val change_scheduled_at: Any,
        val charge_at: Int,
        val created_at: Int,
        val current_end: Any,
        val current_start: Any,
        val customer_notify: Boolean,
        val end_at: Int,
        val ended_at: Any,
        val entity: String,
        val expire_by: Int,
        val has_scheduled_changes: Boolean,
        val id: String,
        val notes: List<Any>,
        val paid_count: Int,
        val plan_id: String,
        val quantity: Int,
        val remaining_count: Int,
        val short_url: String,
        val source: String,
        val start_at: Int,
        val status: String,
        val total_count: Int
    )
}
