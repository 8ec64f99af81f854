/*
 * Writes SharedPreferences values with asynchronous apply() commits and stores objects and lists
 * as Gson JSON strings read back by the typed getters.
 */
package com.miterio.translatorai.core.extensions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun SharedPreferences.saveBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.saveLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

/**
 * A null value removes the key, following SharedPreferences putString semantics.
 */
fun SharedPreferences.saveString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

/**
 * A null value is ignored, so any earlier value under key stays.
 */
fun SharedPreferences.saveInt(key: String, value: Int?) {
    if (value != null) {
        edit().putInt(key, value).apply()
    }
}

fun SharedPreferences.saveList(key: String, value: List<Any?>?) {
    value?.let {
        val gson = Gson()
        val json = gson.toJson(it)
        saveString(key, json)
    }
}

fun SharedPreferences.saveFloat(key: String, value: Float?) {
    if (value != null) {
        edit().putFloat(key, value).apply()
    }
}

fun <T> SharedPreferences.saveObject(key: String, value: T) {
    edit().putString(key, Gson().toJson(value)).apply()
}

/**
 * Returns null when the key is absent, because Gson parses a null string to null.
 */
inline fun <reified T> SharedPreferences.getObject(key: String): T? {
    val gson = Gson()
    val json = this.getString(key, null)
    return gson.fromJson(json, T::class.java)
}

inline fun <reified T> SharedPreferences.getList(key: String): List<T> {
    val json = this.getString(key, null)
    // T is reified, so the TypeToken carries the concrete element type for Gson to build.
    val type = object : TypeToken<List<T>>() {}.type
    if (json != null) {
        return Gson().fromJson(json, type)
    }
    return emptyList()
}
