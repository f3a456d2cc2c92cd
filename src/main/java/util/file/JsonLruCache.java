/*
 * LRU map from key to string that measures each entry by string length times two, so JsonCache's
 * limit acts as a byte budget.
 */
package util.file;

import androidx.collection.LruCache;

class JsonLruCache extends LruCache<String, String> {
    final JsonCache owner;

    JsonLruCache(JsonCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, String fileString) {
        // Size in bytes: two bytes per UTF-16 character.
        int size = fileString.length() * 2;
        return size;
    }
}
