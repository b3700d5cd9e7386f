/*
 * Realm-stored record of content, image path and date-time; open, with defaults, as Realm
 * requires.
 */
package com.jalroza.maymayshopbuyer.model.response

import io.realm.RealmObject

open class RecentRealm(
    var content: String = "",
    var imagePath: String = "",
    var dateTime: String = ""
): RealmObject()
