/*
 * Serializes a whole list into one file and reads it back, using the key directly as the file
 * path. save writes a fresh ArrayList copy. parseList opens a stream that it keeps, so each read
 * should be followed by close.
 */
package com.net.task.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands a list of search results from one screen to the next through the cache file named by a
 * key of LocalCacheHelper.buildKey: save writes the list, parseList reads it back.
 */
public class CarManuallyParser<T> {
    private final String key;
    private ObjectInputStream in;

    public CarManuallyParser(String key) {
        this.key = key;
    }

    public boolean save(List<? extends T> list) {
        // The key must have a parent folder, as a buildKey path does; mkdirs creates it on first
        // use.
        new File(key).getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(key))) {
            // Copying gives a serializable list whatever list type was passed; an element that is
            // not serializable fails the write, and save returns false.
            out.writeObject(new ArrayList<T>(list));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The saved list, or an empty one when none can be read. */
    @SuppressWarnings("unchecked")
    public List<T> parseList() {
        try {
            in = new ObjectInputStream(new FileInputStream(key));
            // Only the cast to List is checked here; each element is cast only when the caller
            // uses it.
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // A missing file, a broken stream or a stored object that is not a list all give an
            // empty list.
            return new ArrayList<T>();
        }
    }

    public void close() {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
        in = null;
    }
}
