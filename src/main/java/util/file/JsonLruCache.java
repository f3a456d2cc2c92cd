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
        // Integer division: 2,047 characters give 0, 10,240 give 5.
        int size = fileString.length() / 2 / 1024;
        return size;
    }
}
