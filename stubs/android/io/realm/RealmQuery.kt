// Stand-in for RealmQuery of io.realm (see RealmObject.kt): a query over all stored objects of one class.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val realm: Realm, private val clazz: Class<E>) {

    /** All objects of the class, in the order they were created. */
    fun findAll(): RealmResults<E> = RealmResults(realm.objectsOf(clazz))
}
