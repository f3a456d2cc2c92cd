/*
 * Converts between JSON text and objects, lists and maps, sharing one lazily created Gson instance
 * across all methods, with org.json used for map conversion and single-field lookup. Failure
 * handling differs: gsonToMap and getString catch parse errors and return null, while GsonToBean,
 * jsonToList and getAllData let exceptions propagate.
 */
package util

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Gson工具类
 */
object GsonUtil {
    private val gson by lazy {
        Gson()
    }

    fun GsonString(obj: Any): String? {
        return gson.toJson(obj)
    }

    @JvmStatic
    fun <T> GsonToBean(gsonString: String, cls: Class<T>): T? {
        return gson.fromJson<T>(gsonString, cls)
    }


    fun <T> jsonToList(json: String, cls: Class<T>): List<T> {
        val list = ArrayList<T>()
        val array = JsonParser().parse(json).asJsonArray
        for (elem in array) {
            // Elements that Gson turns into null, such as a JSON null entry, are skipped, so the
            // list can be shorter than the array.
            gson.fromJson(elem, cls)?.let { list.add(it) }
        }
        return list
    }


    fun gsonToMap(jsonString: String?): HashMap<String, Any>? {
        try {
            // Null input returns null before parsing; values keep their org.json types, so nested
            // objects stay JSONObject and arrays JSONArray.
            val jsonObject = JSONObject(jsonString ?: return null)
            val keyIter: Iterator<*> = jsonObject.keys()
            var key: String
            var value: Any
            val valueMap = HashMap<String, Any>()
            while (keyIter.hasNext()) {
                key = keyIter.next() as String
                value = jsonObject.get(key) as Any
                valueMap[key] = value
            }
            return valueMap
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }

    }


    /**
     * 加载全局的字段
     *
     * @param jsondata data of JsonString
     * @param cls      类对象
     * @param <T>      泛
     * @return the global data
     */
    fun <T> getAllData(jsondata: Any?, cls: Class<T>): T? {
        return if (jsondata == null) {
            null
        } else gson.fromJson(jsondata.toString(), cls)

    }

    /**
     * 获得指定字段的值
     *
     * @param jsondata
     * @param key
     * @return
     */
    fun getString(jsondata: Any?, key: String): String? {
        if (jsondata == null)
            return null
        var valueString: String? = null

        try {
            val jsonObject = JSONObject(jsondata.toString())

            // A missing key yields an empty string, so null comes back only for null input or a
            // failed parse.
            valueString = jsonObject.optString(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return valueString
    }
}
