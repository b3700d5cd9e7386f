// Stand-in for RealmException of io.realm (see RealmObject.kt): thrown when an object cannot be made or stored.
package io.realm.exceptions

class RealmException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
