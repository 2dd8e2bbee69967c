// Stand-in for MMKV (com.tencent:mmkv). The served AAR ships only Android native libraries, which cannot load on a JVM.
// Same calls as the app makes: initialize, mmkvWithID, encode(String|boolean), decodeString, decodeBool, clearAll.
// Each id is a properties file under <filesDir>/mmkv, rewritten on every encode, so values survive a restart.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /** Sets the root directory (<filesDir>/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create " + dir);
        }
        if (!dir.equals(rootDir)) {
            INSTANCES.clear();
            rootDir = dir;
        }
        return dir.getAbsolutePath();
    }

    /** The store for mmapID; a null or empty id is the default store. */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        String id = mmapID == null || mmapID.isEmpty() ? DEFAULT_ID : mmapID;
        MMKV kv = INSTANCES.get(id);
        if (kv == null) {
            // The stores here are properties files, so MMKV's own files cannot be read here and
            // these files cannot be read by MMKV.
            kv = new MMKV(new File(rootDir, id.replace('/', '_') + ".properties"));
            INSTANCES.put(id, kv);
        }
        return kv;
    }

    /** Stores value under key; a null value removes the key. */
    public boolean encode(String key, String value) {
        synchronized (this) {
            if (value == null) values.remove(key);
            else values.setProperty(key, value);
            return save();
        }
    }

    public boolean encode(String key, boolean value) {
        synchronized (this) {
            values.setProperty(key, Boolean.toString(value));
            return save();
        }
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** Removes every key of this store. */
    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Writes the whole store to a temporary file, then renames it over the old one. */
    private boolean save() {
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            values.store(out, null);
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        return temp.renameTo(file);
    }
}
