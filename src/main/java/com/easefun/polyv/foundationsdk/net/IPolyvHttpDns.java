package com.easefun.polyv.foundationsdk.net;

import java.util.ArrayList;

import javax.annotation.Nullable;

public interface IPolyvHttpDns {

    /**
     * 设置提前解析的列表
     * @param hosts 需要提前解析的域名列表
     */
    void setPreResolveHosts(ArrayList<String> hosts);

    /**
     * 返回是否开启httpdns解析
     *
     * @return 否已开启httpdns解析
     */
    boolean isEnabled();

    /**
     * 设置是否起httpdns解析
     *
     * @param isEnable 是否开启
     */
    void setEnable(boolean isEnable);

    /**
     * Returns the resolved IP for the host, or null when none is available to return.
     */
    @Nullable
    String getIp(String hostname);
}
