/*
 * Converts objects to JSON and back through one injected Gson. The parse methods catch any
 * exception and return null, so malformed input and a failed parse look the same to callers.
 */
package com.miterio.translatorai.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectToStringConverter @Inject constructor(
    private val gson: Gson
) {
    fun <T> toString(obj: T): String = gson.toJson(obj)
    
    fun <T> toString(obj: T, clazz: Class<T>): String = gson.toJson(obj, clazz)
    
    /**
     * An explicit Type keeps generic arguments that obj's runtime class would lose.
     */
    fun <T> toString(obj: T, clazz: Type): String = gson.toJson(obj, clazz)

    fun <T> fromString(string: String, clazz: Class<T>): T? = try {
        gson.fromJson(string, clazz)
    } catch (e: Exception) { null }
    
    fun <T> fromString(string: String, type: Type): T? = try {
        gson.fromJson(string, type)
    } catch (e: Exception) { null }

    /**
     * Builds List<clazz> at runtime and reuses the Type overload, so it also yields null on
     * failure.
     */
    fun <T> listFromString(string: String, clazz: Class<T>): List<T>? = 
        fromString(string, TypeToken.getParameterized(List::class.java, clazz).type)
}
