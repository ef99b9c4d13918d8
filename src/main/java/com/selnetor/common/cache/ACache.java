/*
 * Stores strings and serializable objects as files in an ACache folder inside the app's cache
 * directory, one file per key named by the decimal form of key.hashCode(). Each put overwrites
 * that key's file. Reads return null when the file is absent or cannot be read. A string and an
 * object under the same key share one file, so whichever put runs later replaces the other.
 */
package com.selnetor.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * A small file cache: one file per key (named by the key's hash) in the context's cache dir.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Runs on every get call; a folder that already exists is left as it is.
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        // Returns a new instance per call; instances share nothing but the folder.
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // For example, key "a" has hashCode 97 and is stored in file "97". A negative hash gives a
        // name with a leading minus sign.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(UTF8));
        } catch (Exception e) {
            // Write failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Null when nothing is stored under the key. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), UTF8);
        } catch (Exception e) {
            // Any read failure also yields null, so null alone does not show that the key is
            // absent.
            return null;
        }
    }

    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        // A file written by put(String, String) is not an object stream, so opening it here throws
        // and the method returns null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // False when the file did not exist or could not be deleted.
        return file(key).delete();
    }
}
