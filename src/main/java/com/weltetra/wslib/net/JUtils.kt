package com.weltetra.wslib.net

import org.json.JSONObject

object JUtils {

    /** Puts value at the path keys, making the objects on the way. */
    fun puts(json: JSONObject, keys: Array<String>, value: Any?) {
        var node = json
        for (key in keys.dropLast(1)) {
            node = node.optJSONObject(key) ?: JSONObject().also { node.put(key, it) }
        }
        node.put(keys.last(), value ?: JSONObject.NULL)
    }

    fun getJNum(json: JSONObject, key: String): Number = json.optLong(key)

    fun getJStr(json: JSONObject, key: String): String = json.optString(key)
}
