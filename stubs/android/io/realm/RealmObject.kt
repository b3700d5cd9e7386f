// Stand-in for RealmObject of io.realm (the served Realm needs its Gradle bytecode transformer and a native
// library, so it cannot run on the JVM): the base class of the objects the Realm stand-in stores.
package io.realm

abstract class RealmObject
