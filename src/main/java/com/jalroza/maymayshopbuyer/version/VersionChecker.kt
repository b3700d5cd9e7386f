/*
 * Declares a shared mutable string and an empty class.
 */
package com.jalroza.maymayshopbuyer.version

/**
 * Top-level and public, so any code may reassign it.
 */
var playStoreVersion: String = ""

class VersionChecker
