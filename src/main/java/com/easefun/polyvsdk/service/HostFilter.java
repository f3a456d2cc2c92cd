package com.easefun.polyvsdk.service;

/**
 * 自定义host过滤
 */
public interface HostFilter {

    /**
     * 判断是否接受该host
     * 
     * @param hostName 需要判断的host
     * @return 是否接受
     */
    boolean accept(String hostName);

}
