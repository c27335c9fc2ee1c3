// Stand-in for the MMKV library (com.tencent.mmkv.MMKV): a key-value store kept in the app's files.
// The default store is one properties file, "mmkv.default", in the root directory given to
// initialize; it is read when the store is first opened and written again on every change.
// Values are kept as text with a type tag; a Parcelable is marshalled with android.os.Parcel and kept
// as base64.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MMKV {

    private static final String TAG = "MMKV";
    private static final String STRING = "s:";
    private static final String BOOL = "b:";
    private static final String INT = "i:";
    private static final String PARCELABLE = "p:";

    private static String rootDir;
    private static MMKVLogLevel logLevel;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + file, e);
            }
        }
    }

    /** Sets the directory the stores live in and returns it. */
    public static synchronized String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        MMKV.logLevel = logLevel;
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return value == null ? removeAndSave(key) : put(key, STRING + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, BOOL + value);
    }

    public boolean encode(String key, int value) {
        return put(key, INT + value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeAndSave(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, PARCELABLE + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String raw = get(key, STRING);
        return raw == null ? defaultValue : raw;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key, BOOL);
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = get(key, INT);
        return raw == null ? defaultValue : Integer.parseInt(raw);
    }

    /** Rebuilds the stored value through {@code tClass}'s CREATOR; null when the key holds no Parcelable. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String raw = get(key, PARCELABLE);
        if (raw == null) {
            return null;
        }
        byte[] bytes = Base64.decode(raw, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no Parcelable CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    /** The stored keys, or null when the store is empty. */
    public synchronized String[] allKeys() {
        if (values.isEmpty()) {
            return null;
        }
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        removeAndSave(key);
    }

    public MMKV remove(String key) {
        removeAndSave(key);
        return this;
    }

    private synchronized String get(String key, String tag) {
        String raw = values.getProperty(key);
        return raw != null && raw.startsWith(tag) ? raw.substring(tag.length()) : null;
    }

    private synchronized boolean put(String key, String raw) {
        values.setProperty(key, raw);
        if (logLevel == MMKVLogLevel.LevelDebug) {
            Log.d(TAG, "encode " + key);
        }
        return save();
    }

    private synchronized boolean removeAndSave(String key) {
        values.remove(key);
        if (logLevel == MMKVLogLevel.LevelDebug) {
            Log.d(TAG, "remove " + key);
        }
        return save();
    }

    /** Writes the whole store to a temporary file and moves it over the old one. */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            values.store(writer, null);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + tmp, e);
            return false;
        }
        return tmp.renameTo(file);
    }
}
