/*
 * Copies another b_2's entries into its own map a; the Int constructor ignores its capacity and
 * starts from a_2.b.
 */
package app.viewmodel

import app.viewmodel.a_2
import app.viewmodel.b_2

class MutableCreationExtras : b_2 {

    constructor(initialCapacity: Int) : this(a_2.b)

    constructor(initialExtras: b_2) : super() {
        a.putAll(initialExtras.a)
    }
}
