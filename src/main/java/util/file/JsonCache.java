/*
 * Caches string payloads keyed by a url, in memory through JsonLruCache and on disk as files under
 * the app's internal files directory. A single static instance is created on first getInstance.
 * saveFile2Cache writes only to disk and addPostLruCache writes only to memory; getFileCache reads
 * memory first, then falls back to the file named by the key. Disk hits are returned without being
 * put into memory.
 */
package util.file;

import android.content.Context;

import androidx.collection.LruCache;

import base.CommApplication;

import java.io.File;

/**
 * 存磁盘缓存
 */
public class JsonCache {

    private static final long DIR_CACHE_LIMIT = 5 * 1024 * 1024;// 缓存文件夹大小上限
    private LruCache<String, String> lruCache;// 内存缓存
    private File cacheFileDir;// 缓存文件夹
    public static JsonCache jsonCache = null;
    /**
     * Computed when the class loads, so CommApplication must already hold its application before
     * JsonCache is first used.
     */
    private static final String DIR_CACHE = getFilePath();

    /**
     * Field initializers run before the constructor body, so context is set by the time
     * createFileDir uses it.
     */
    Context context = CommApplication.get().getApplication();

    public static JsonCache getInstance() {
        if (jsonCache == null) {
            jsonCache = new JsonCache();
        }
        return jsonCache;
    }

    private JsonCache() {
        super();
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The limit is one eighth of the maximum heap in bytes; for a 256 MiB heap that is
        // 33554432, and at two bytes per char it holds about 16 million characters.
        lruCache = new JsonLruCache(this, (int) (maxMemory / 8));
        cacheFileDir = FileUtils.createFileDir(context, DIR_CACHE);
    }

    /**
     * 内存缓存
     *
     */
    private void addLruCache(String url,String fileString) {
        // Puts the value only if the key is absent, so an existing entry is kept; addPostLruCache
        // below overwrites instead.
        if (getFileFromMemCache(url) == null) {// 加入内存缓存
            if (fileString!= null) {
                lruCache.put(url, fileString);
            }
        }
    }

    /**
     * 内存缓存
     *
     */
    public void addPostLruCache(String url,String fileString) {
       if (fileString!= null) {
            lruCache.put(url, fileString);
        }
    }
    /**
     * 获取文件内存缓存
     *
     */
    public String getFileFromMemCache(String url) {
        return lruCache.get(url);
    }

    /**
     * 添加对象到缓存
     *
     */
    public void saveFile2Cache(String url,String fileString) {
        if (fileString== null) {
            return;
        }
        // Once the folder is over 5 MiB, delFile is called on it before the new file is written.
        if(FileUtils.getFileSize(cacheFileDir)> DIR_CACHE_LIMIT){
            FileUtils.delFile(cacheFileDir, false);
        }
        String urlKey = url ;
        FileUtils.WriteToFile(context, urlKey, fileString);
    }

    /**
     * 删除缓存文件
     *
     */
    public void delCacheFile(String url) {
        try {
            // The path matches the one getFileCache reads; any exception from the delete is
            // swallowed.
            String path = DIR_CACHE + File.separator + url;
            FileUtils.delFile(path);
        } catch (Exception e) {

        }
    }

    /**
     * 从内存或文件中获取缓存
     *
     */
    public String getFileCache(String url) {
        String urlKey = url ;
        String path = DIR_CACHE + File.separator + urlKey;
        // A memory hit returns at once, without touching the disk.
        if (getFileFromMemCache(url) != null) {
            return getFileFromMemCache(url);
        } else {
            // 内存中为null, 查询文件中是否有
            boolean isFileExit = FileUtils.fileIsExists(path);
            // A file that exists but is empty counts as a miss, so the result is null.
            boolean fileLenth = FileUtils.getFileSize(new File(DIR_CACHE, urlKey))>0;
            if (isFileExit&&fileLenth) {
                return FileUtils.readFile(path);
            } else {
                return null;
            }
        }
    }

    private static String getFilePath() {
        return CommApplication.get().getApplication().getFilesDir().getAbsolutePath();
    }
}
