/*
 * Wraps one app-wide SharedPreferences file named "SharedPreferencesUtil", opened lazily and
 * cached in a static field. Typed getters fall back to the caller's default, and setters write
 * synchronously with commit. Objects and lists are stored as Java-serialized bytes encoded in
 * Base64 inside a string value, and are read back by decoding the string; any failure reads as
 * null.
 */
package com.galnevel.electrical.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import com.galnevel.electrical.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * SharedPreferences对象.
     */
    static SharedPreferences sp;

    /**
     * 获取SharedPreferences对象.
     *
     * @return the sp
     */
    static SharedPreferences getSp() {
        // The file is opened on first use and reused afterwards, so every method in this class
        // shares one instance.
        if (sp == null) {
            sp=MyApplication.app.getSharedPreferences("SharedPreferencesUtil", Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * 删除SharedPreferences.
     */
    public static void deleteSp() {
        // Acts only once getSp has opened the file. Before that, nothing is cleared. The clear
        // call removes every key in the file.
        if (sp != null) {
            Editor ed = sp.edit();
            ed.remove("SharedPreferencesUtil");
            ed.clear();
            ed.commit();
        }
    }

    /**
     * 为SharedPreferences写入boolean值.
     *
     * @param key
     *            the key
     * @param value
     *            the value
     */
    public static void setBoolean(String key, boolean value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            Editor ed = sp.edit();
            ed.putBoolean(key, value);
            // commit writes to disk before returning, unlike the apply used in QrRectUtils.
            ed.commit();
        }
    }

    /**
     * 获取SharedPreferences中Boolean类型的值.
     *
     * @param key
     *            键值名称
     * @param defValue
     *            默认值
     * @return the boolean
     */
    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            return sp.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * 获取SharedPreferences中String类型的值.
     *
     * @param key
     *            键值名称
     * @param defValue
     *            默认值
     * @return String
     */
    public static String getString(String key, String defValue) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            return sp.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * 设置string类型的值
     *
     * @param key
     *            键值名称
     * @param value
     *            要设置的值
     */
    public static void setString(String key, String value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            Editor ed = sp.edit();
            ed.putString(key, value);
            ed.commit();
        }
    }

    /**
     * 获取int类型的值
     *
     * @param key
     *            键值名称
     * @param defValue
     *            默认值
     */
    public static int getInt(String key, int defValue) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            return sp.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * 设置int类型的值
     */
    public static void setInt(String key, int value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            Editor ed = sp.edit();
            ed.putInt(key, value);
            ed.commit();
        }
    }

    /**
     * 获取long类型的值
     */
    public static long getLong(String key, long defValue) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            return sp.getLong(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * 设置long类型的值
     */
    public static void setLong(String key, long value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            Editor ed = sp.edit();
            ed.putLong(key, value);
            ed.commit();
        }
    }

    /**
     * 设置float类型的值
     *
     * @param key
     *            the key
     * @param value
     *            the value
     */
    public static void setFloat(String key, float value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            Editor ed = sp.edit();
            ed.putFloat(key, value);
            ed.commit();
        }
    }

    /**
     * Gets the float.
     *
     * @param key
     *            the key
     * @param defValue
     *            the def value
     * @return the float
     */
    public static float getFloat(String key, float defValue) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            return sp.getFloat(key, defValue);
        } else {
            return defValue;
        }
    }


    /**
     * 把list存到sp里面
     */
    public static void putList(String key, List<? extends Serializable> datas) {
        try {
            // The list itself must be serializable at runtime, for example an ArrayList. A failure
            // inside put is caught and printed there, and nothing is stored.
            put(key, datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static<E extends Serializable> List<E> getList(String key) {
        try {
            // The cast is unchecked, so a stored list with a different element type fails only
            // later, when an element is used as E.
            return (List<E>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将object序列化后以Base64写入到sp里面
     */
    public static void put(String key, Object object) {
        // Null is ignored, so it leaves any earlier value under the key in place.
        if (object == null) {
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Serialized bytes are encoded in Base64 so they fit in a string preference, and get
            // reverses this decoding.
            String bytesToString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            baos.close();
            oos.close();
            setString(key, bytesToString);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static Object get(String key) {
        try {
            String bytesToString = getString(key);
            // A missing key reads as the empty string and returns null, without attempting to
            // deserialize it.
            if (TextUtils.isEmpty(bytesToString)) {
                return null;
            }
            byte[] bytes = Base64.decode(bytesToString.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object object = ois.readObject();
            bais.close();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(String key) {
        // Defaults to the empty string, which get treats as absent.
        return getString(key, "");
    }
}
