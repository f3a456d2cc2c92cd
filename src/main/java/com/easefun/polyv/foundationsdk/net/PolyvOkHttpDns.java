/*
 * A lazily created singleton that acts both as OkHttp's Dns resolver and as the app's HTTPDNS
 * switch, backed by an Alibaba HttpDnsService built from the app context and the static accountID.
 * While disabled, lookup uses the system resolver and getIp returns an empty string. After
 * setEnable(true), both ask the service for an IP without blocking. accountID must be set before
 * the first getInstance call, because it is read only in the constructor.
 */
package com.easefun.polyv.foundationsdk.net;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.Dns;


public class PolyvOkHttpDns implements IPolyvHttpDns, Dns {
    private HttpDnsService httpdns;
    //阿里云的accountID
    public static String accountID = "YOUR_HTTPDNS_ACCOUNT_ID";
    private static volatile PolyvOkHttpDns instance = null;


    private boolean isEnable = false;


    private PolyvOkHttpDns(Context context) {
        httpdns = HttpDns.getService(context, accountID);

        // 网络切换后重新预解析
        httpdns.setPreResolveAfterNetworkChanged(true);
        //开启过期IP
        httpdns.setExpiredIPEnabled(true);
        //开启https加密
        httpdns.setHTTPSRequestEnabled(true);
    }

    public static PolyvOkHttpDns getInstance() {
        if (instance == null) {
            synchronized (PolyvOkHttpDns.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each building a service.
                if (instance == null) {
                    instance = new PolyvOkHttpDns(PolyvAppUtils.getApp());
                }
            }
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (!isEnable) {
            return Dns.SYSTEM.lookup(hostname);
        }
        //通过异步解析接口获取ip
        String ip = httpdns.getIpByHostAsync(hostname);
        // The non-blocking call may have no IP yet, and in that case resolution falls back to
        // system DNS.
        if (ip != null) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        }

        return Dns.SYSTEM.lookup(hostname);
    }

    @Nullable
    @Override
    public String getIp(String hostname) {
        if (!isEnable) {
            return "";
        }

        //通过异步解析接口获取ip
        return httpdns.getIpByHostAsync(hostname);
    }

    @Override
    public void setPreResolveHosts(ArrayList<String> hosts) {
        httpdns.setPreResolveHosts(hosts);
    }

    @Override
    public boolean isEnabled() {
        return isEnable;
    }

    @Override
    public void setEnable(boolean enable) {
        isEnable = enable;
    }


}
