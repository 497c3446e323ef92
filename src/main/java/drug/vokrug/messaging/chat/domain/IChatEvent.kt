/*
 * Marker subtype of conversation events, adding no members of its own.
 */
package drug.vokrug.messaging.chat.domain

interface IChatEvent : IConversationEvent
