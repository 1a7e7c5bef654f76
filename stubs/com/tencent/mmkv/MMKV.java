// Stand-in for MMKV (com.tencent.mmkv): a key-value store kept in a Properties file, written through on every encode.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static File root;
    private static MMKV defaultInstance;
    private final File file;

    private MMKV(File file) { this.file = file; }

    /** Uses context's files dir/mmkv as the root (switching to it if another was set) and returns its path. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        if (!dir.equals(root)) {
            root = dir;
            defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        }
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) throw new IllegalStateException("MMKV.initialize has not been called");
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) { return put(key, "b" + value); }

    public boolean encode(String key, int value) { return put(key, "i" + value); }

    public boolean encode(String key, long value) { return put(key, "l" + value); }

    public boolean encode(String key, String value) { return put(key, value == null ? null : "s" + value); }

    public boolean decodeBool(String key, boolean def) {
        String v = get(key, 'b');
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int def) {
        String v = get(key, 'i');
        return v == null ? def : Integer.parseInt(v);
    }

    public long decodeLong(String key, long def) {
        String v = get(key, 'l');
        return v == null ? def : Long.parseLong(v);
    }

    public String decodeString(String key, String def) {
        String v = get(key, 's');
        return v == null ? def : v;
    }

    public boolean containsKey(String key) { return load().containsKey(key); }

    /** The stored value for key without its type letter, or null when absent or of another type. */
    private String get(String key, char type) {
        String v = load().getProperty(key);
        return v != null && !v.isEmpty() && v.charAt(0) == type ? v.substring(1) : null;
    }

    /** Stores typedValue (type letter + text) under key; null removes the key. */
    private boolean put(String key, String typedValue) {
        synchronized (MMKV.class) {
            Properties p = load();
            if (typedValue == null) p.remove(key); else p.setProperty(key, typedValue);
            try (OutputStream out = new FileOutputStream(file)) {
                p.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private Properties load() {
        synchronized (MMKV.class) {
            Properties p = new Properties();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    p.load(in);
                } catch (IOException ignored) {
                }
            }
            return p;
        }
    }
}
