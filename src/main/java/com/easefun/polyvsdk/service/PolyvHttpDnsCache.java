/*
 * Resolves request URLs to IP addresses through PolyvDnsUtil and keeps a shared map from host to
 * PolyvHttpDnsUrl. resolveHost asks PolyvDnsUtil on every call and returns the answer only when it
 * is an IP address; otherwise it returns the input URL. The sweep loop in updateRunnable clears
 * the map unless keepAlive is set, passes expired entries to removeHost, and waits until the
 * nearest expiry or a notify on the instance. All callers share one lazily created instance.
 */
package com.easefun.polyvsdk.service;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.vo.PolyvHttpDnsUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * httpdns优选ip缓存类 <br>
 *
 * 缓存超时时间见{@link #setCacheTimeout(long)}。<br>
 */
public class PolyvHttpDnsCache {
    private static final String TAG = "PolyvHttpDnsCaches";
    private static PolyvHttpDnsCache instance;
    private ConcurrentHashMap<String, PolyvHttpDnsUrl> urlCache = new ConcurrentHashMap<String, PolyvHttpDnsUrl>();
    private boolean updating;
    /**
     * The default is 10 minutes (600000 ms). getTtl measures entry age against it, and the sweep
     * never waits longer than this.
     */
    private long cacheTimeout = TimeUnit.MINUTES.toMillis(10);
    private boolean keepAlive;
    /**
     * Each pass uses the smallest remaining ttl as its wait, so it wakes when the next entry
     * expires. ConcurrentHashMap allows iteration while other threads add or remove hosts. The
     * loop ends, setting updating to false, once the map is empty.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            PolyvCommonLog.d(TAG, "start update httpdns");
            while (true) {
                PolyvCommonLog.d(TAG, " update httpdns");
                if (!keepAlive) {
                    clearCache();
                }
                if (urlCache.isEmpty()) {
                    updating = false;
                    return;
                }
                long waitTime = cacheTimeout;
                for (Map.Entry<String, PolyvHttpDnsUrl> entry : urlCache.entrySet()) {
                    String host = entry.getKey();
                    PolyvHttpDnsUrl httpDnsUrl = entry.getValue();
                    long ttl = getTtl(httpDnsUrl);
                    if (ttl < 0) {
                        removeHost(host);
                        continue;
                    }
                    if (ttl < waitTime) {
                        waitTime = ttl;
                    }
                }
                // wait must hold the instance monitor. Either a notify on this instance or the
                // timeout starts the next pass, and an interrupt is logged while the loop
                // continues.
                synchronized (PolyvHttpDnsCache.this) {
                    try {
                        PolyvHttpDnsCache.this.wait(waitTime);
                    } catch (InterruptedException e) {
                        PolyvCommonLog.exception(e);
                    }
                }
            }
        }
    };

    /**
     * With no core threads and a SynchronousQueue, each task starts a new thread unless one is
     * idle, and idle threads exit after 60 s. The threads are daemons, so they do not keep the
     * process alive.
     */
    private static final Executor executor =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    createThreadFactory(TAG, true));

    public static ThreadFactory createThreadFactory(final String threadName, final boolean daemon) {
        return new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, threadName);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one instance.
     */
    public static PolyvHttpDnsCache getInstance() {
        if (instance == null) {
            synchronized (PolyvHttpDnsCache.class) {
                if (instance == null) {
                    instance = new PolyvHttpDnsCache();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载host.
     * @param hosts
     */
    public void cacheHosts(final List<String> hosts) {
        if (hosts == null) {
            return;
        }
        for (String host : hosts) {
            cacheHost(host);
        }
    }

    /**
     * 预加载url.
     * @param url
     */
    public void cacheHost(String url) {
        cacheIp(url, queryIp(url));
    }

    /**
     * @param url 网络请求地址
     * @param ip 优选ip地址
     */
    public synchronized void cacheIp(String url, String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
    }


    /**
     * 返回优选ip，查不到时返回原地址
     * @param url 网络请求地址
     */
    public String resolveHost(String url) {
        // A null or empty URL is returned as is, without a lookup.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String ip = queryIp(url);
        // Any result that is not an IP address falls through to the original URL.
        if (PolyvSDKUtil.isIpAddr(ip)) {
            PolyvCommonLog.d(TAG, "host :" + url + "  ip is " + ip);
            return ip;
        }
        return url;
    }

    public void removeHost(String host) {

    }

    public void clearCache() {
        if (urlCache == null || urlCache.isEmpty()) {
            return;
        }
        urlCache.clear();
    }

    private String queryIp(String url) {
        return PolyvDnsUtil.getIP(url);
    }

    /**
     * Returns the remaining lifetime in ms, or -1 when the entry has no start time or has reached
     * cacheTimeout. For example, with a timeout of 600000 and a start 200000 ms ago, it returns
     * 400000.
     */
    private long getTtl(PolyvHttpDnsUrl dnsHost) {
        final long startTime = dnsHost.getStartTime();
        synchronized (instance) {
            if (startTime <= 0) {
                return -1;
            }
            if (System.currentTimeMillis() - startTime >= cacheTimeout) {
                return -1;
            }
        }
        return cacheTimeout + startTime - System.currentTimeMillis();
    }


    public String extractHost(String url){
        try {
            URL parsedUrl = new URL(url);
            return parsedUrl.getHost();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    public void setCacheTimeout(long cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }
}
