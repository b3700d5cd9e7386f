// Stand-in for Realm of io.realm (the served Realm needs its Gradle bytecode transformer and a native library,
// so it cannot run on the JVM): a small object store. Every instance shares the default store, which holds
// the created objects per class in creation order and is written, on each commit, as JSON (Gson) to
// files/default.realm.json of the running application (found through ActivityThread, since the app has no
// Application class to call an init); with no application known it is kept in memory only.
// Changes made in a transaction are seen by the other instances once committed.
package io.realm

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.exceptions.RealmException
import java.io.File

/**
 * No thread check here; the library's Realm throws when an instance is used on a thread other than
 * the one that opened it.
 */
class Realm private constructor() {

    private var inTransaction = false
    private var deleteAllPending = false
    private val created = ArrayList<RealmObject>()

    fun beginTransaction() {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        inTransaction = true
    }

    fun commitTransaction() {
        checkInTransaction()
        DefaultStore.commit(deleteAllPending, created)
        inTransaction = false
        deleteAllPending = false
        created.clear()
    }

    fun <E : RealmObject> createObject(clazz: Class<E>): E {
        checkInTransaction()
        val obj = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RealmException("Could not create an object of ${clazz.name}", e)
        }
        // Unlike the library's managed objects, setting its fields outside a transaction raises no
        // error; such changes are saved only by a later commit.
        created.add(obj)
        return obj
    }

    fun deleteAll() {
        checkInTransaction()
        deleteAllPending = true
        created.clear()
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, clazz)

    /** Nothing is held open for one instance (they share the default store), so there is nothing to release. */
    fun close() {}

    /** The committed objects of [clazz], plus inside a transaction this instance's uncommitted changes. */
    internal fun <E : RealmObject> objectsOf(clazz: Class<E>): List<E> {
        val stored = if (deleteAllPending) emptyList() else DefaultStore.objectsOf(clazz)
        return stored + created.filter { it.javaClass == clazz }.map { clazz.cast(it) }
    }

    private fun checkInTransaction() {
        check(inTransaction) { "Changing a Realm is only possible in a transaction" }
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()
    }

    /** The default store, loaded again whenever the running application changes (e.g. from test to test). */
    private object DefaultStore {
        private const val FILE_NAME = "default.realm.json"
        private val gson = Gson()
        private var application: Context? = null
        private var file: File? = null
        private val objects = LinkedHashMap<Class<*>, MutableList<RealmObject>>()

        @Synchronized
        fun <E : RealmObject> objectsOf(clazz: Class<E>): List<E> {
            refresh()
            return objects[clazz].orEmpty().map { clazz.cast(it) }
        }

        @Synchronized
        fun commit(deleteAll: Boolean, created: List<RealmObject>) {
            refresh()
            if (deleteAll) objects.clear()
            created.forEach { objects.getOrPut(it.javaClass) { ArrayList() }.add(it) }
            save()
        }

        private fun refresh() {
            val app = currentApplication()
            if (app === application) return
            application = app
            file = app?.let { File(it.filesDir, FILE_NAME) }
            objects.clear()
            load()
        }

        private fun load() {
            val f = file ?: return
            if (!f.isFile) return
            try {
                val root = JsonParser.parseString(f.readText()).asJsonObject
                for ((className, items) in root.entrySet()) {
                    @Suppress("UNCHECKED_CAST")
                    val clazz = Class.forName(className, true, Realm::class.java.classLoader) as Class<out RealmObject>
                    objects[clazz] = items.asJsonArray.mapTo(ArrayList()) { gson.fromJson(it, clazz) }
                }
            } catch (e: Exception) {
                throw RealmException("Could not read ${f.path}", e)
            }
        }

        private fun save() {
            val f = file ?: return
            val root = JsonObject()
            for ((clazz, items) in objects) {
                root.add(clazz.name, JsonArray().apply { items.forEach { add(gson.toJsonTree(it)) } })
            }
            try {
                f.parentFile?.mkdirs()
                val tmp = File(f.path + ".tmp")
                tmp.writeText(root.toString())
                if (!tmp.renameTo(f)) throw RealmException("Could not replace ${f.path}")
            } catch (e: java.io.IOException) {
                throw RealmException("Could not write ${f.path}", e)
            }
        }

        private fun currentApplication(): Context? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
