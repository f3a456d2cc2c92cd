/*
 * Value object for one document page, holding its title, page number, thumbnail and full image
 * URLs, and the second of the video it belongs to.
 */
package com.easefun.polyvsdk.po.ppt;

/**
 * Desc: PPT每一页的信息
 */
public class PolyvPptPageInfo {
    /**
     * 文档页名称
     */
    private final String title;
    /**
     * 文档页码
     */
    private final int index;
    /**
     * 文档页缩略图URL
     */
    private String t_img;
    /**
     * 和视频关联的秒级时间
     */
    private final int sec;
    /**
     * 文档页详图URL
     */
    private String img;

    /**
     * Arguments are stored without checks, so null strings and any int values are accepted.
     */
    public PolyvPptPageInfo(String title, int index, String t_img, int sec, String img) {
        this.title = title;
        this.index = index;
        this.t_img = t_img;
        this.sec = sec;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only the two image URLs can change after construction; title, index and sec are final.
     */
    public void setT_img(String t_img) {
        this.t_img = t_img;
    }

    public String getT_img() {
        return t_img;
    }

    public int getSec() {
        return sec;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    @Override
    public String toString() {
        return "PolyvPptPageInfo{" +
                "title='" + title + '\'' +
                ", index=" + index +
                ", t_img='" + t_img + '\'' +
                ", sec=" + sec +
                ", img='" + img + '\'' +
                '}';
    }
}
