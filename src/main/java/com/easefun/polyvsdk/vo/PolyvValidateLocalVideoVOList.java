/*
 * Combines several local-video checks for one video into a single LocalVideoValidation. The
 * constructor splits the given results into those with and without a local file, then copies
 * result, path, id, bitrate and file type from one representative entry, so the interface getters
 * answer for that entry while the full and split lists stay available.
 */
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;
import java.util.List;

public class PolyvValidateLocalVideoVOList implements LocalVideoValidation{
    /**
     * 所有的具体vo数据
     */
    private final List<PolyvValidateLocalVideoVO> validateLocalVideoVOList;
    /**
     * 存在的具体vo数据
     */
    private final List<PolyvValidateLocalVideoVO> hasLocalVideoVOList;
    /**
     * 不存在的具体vo数据
     */
    private final List<PolyvValidateLocalVideoVO> notHasLocalVideoVOList;
    /**
     * 是否存在本地视频文件
     */
    private boolean hasLocalVideo;
    /**
     * 验证本地视频的结果
     */
    private int result;
    /**
     * 视频文件的本地路径
     */
    private String filePath;
    /**
     * 本地视频的id号
     */
    private String videoId;
    /**
     * 本地视频的码率
     */
    private int bitrate;
    /**
     * 是否是m3u8文件
     */
    private boolean isM3u8Video;
    /**
     * 是否是mp4文件
     */
    private boolean isMp4Video;

    /**
     * An empty list leaves both split lists empty and the later get(0) throws
     * IndexOutOfBoundsException, so callers must pass at least one entry; entries keep their input
     * order in the split lists.
     */
    public PolyvValidateLocalVideoVOList(List<PolyvValidateLocalVideoVO> list){
        this.validateLocalVideoVOList = list;
        hasLocalVideoVOList = new ArrayList<>();
        notHasLocalVideoVOList = new ArrayList<>();
        for(int i = 0 ; i < list.size() ; i++){
            PolyvValidateLocalVideoVO vo = list.get(i);
            if(vo.hasLocalVideo()){
                //有数据
                hasLocalVideoVOList.add(vo);
            }else{
                //无数据
                notHasLocalVideoVOList.add(vo);
            }
            // Becomes true once any entry has a local file and stays true, so one found entry is
            // enough.
            hasLocalVideo = hasLocalVideo || vo.hasLocalVideo();
        }
        //取值实际存在本地缓存的数据
        PolyvValidateLocalVideoVO vo = null;
        // Prefers the first entry that has a local file; for input [not found, found at path p]
        // the result code becomes 1 and filePath becomes p. Only when none has a file is the first
        // missing entry used.
        if(hasLocalVideo){
            vo = hasLocalVideoVOList.get(0);
        }else{
            vo = notHasLocalVideoVOList.get(0);
        }
        result = vo.getResult();
        filePath = vo.getFilePath();
        videoId = vo.getVideoId();
        bitrate = vo.getBitrate();
        isM3u8Video = vo.isM3u8Video();
        isMp4Video = vo.isMp4Video();

    }

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 是否存在本地视频文件
     * @return
     */
    @Override
    public boolean hasLocalVideo(){
        return hasLocalVideo;
    }

    @Override
    public boolean isM3u8Video() {
        return isM3u8Video;
    }
    @Override
    public boolean isMp4Video() {
        return isMp4Video;
    }

    /**
     * Returns the internal list itself, so changes made through it by a caller show up in this
     * object.
     */
    public List<PolyvValidateLocalVideoVO> getHasLocalVideoVOList() {
        return hasLocalVideoVOList;
    }

    public List<PolyvValidateLocalVideoVO> getNotHasLocalVideoVOList() {
        return notHasLocalVideoVOList;
    }

    public List<PolyvValidateLocalVideoVO> getValidateLocalVideoVOList() {
        return validateLocalVideoVOList;
    }

    @Override
    public String toString() {
        return "PolyvValidateLocalVideoVOList{" +
                "validateLocalVideoVOList=" + validateLocalVideoVOList +
                ", hasLocalVideoVOList=" + hasLocalVideoVOList +
                ", notHasLocalVideoVOList=" + notHasLocalVideoVOList +
                ", hasLocalVideo=" + hasLocalVideo +
                ", result=" + result +
                ", filePath='" + filePath + '\'' +
                ", videoId='" + videoId + '\'' +
                ", bitrate=" + bitrate +
                ", isM3u8Video=" + isM3u8Video +
                ", isMp4Video=" + isMp4Video +
                '}';
    }

}
