/*
 * Converts objects to JSON text and back with Gson; toJson gives "" when GsonUtil returns null.
 */
@file:JvmName("GsonExtKt")

package util.extended

import com.google.gson.Gson

import util.GsonUtil

/**
 * Json 和List<Bean> Bean 转换
 *
 */
fun Any.toJson() = GsonUtil.GsonString(this) ?: ""

inline fun <reified T> String.toBean(): T? = Gson().fromJson(this, T::class.java)

inline fun <reified T> String.toBeanList() = GsonUtil.jsonToList(this, T::class.java)
