package com.jalroza.maymayshopbuyer.version

var playStoreVersion: String = ""

class VersionChecker {
    // true when the Play Store version is known and differs from the running one
    fun isNewVersionAvailable(currentVersion: String): Boolean =
        playStoreVersion.isNotEmpty() && playStoreVersion != currentVersion
}
