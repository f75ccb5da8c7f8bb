/*
 * Pairs an immutable tag with an optional value.
 */
package app.callback2

class TaggedName(@JvmField val tag: String, @JvmField val value: String?)
