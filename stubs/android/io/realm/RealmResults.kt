// Stand-in for RealmResults of io.realm (see RealmObject.kt): the objects a query found, as a read-only list
// (a snapshot taken when the query ran).
package io.realm

/**
 * Unlike the library's live results, this list does not follow later commits.
 */
class RealmResults<E : RealmObject> internal constructor(private val items: List<E>) : AbstractList<E>() {

    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]
}
