package com.easefun.polyv.cloudclass.chat.send.img;

/**
 * 发送图片监听器
 */
public interface PolyvSendChatImageListener {
    /**
     * 发送成功。
     */
    void onSuccess(PolyvSendLocalImgEvent event, String imgUrl, String thumbUrl);

    /**
     * 发送失败
     *
     * @param errDetail 错误的code
     */
    void onSendFail(PolyvSendLocalImgEvent event, int errDetail);

    /**
     * 上传失败
     */
    void onUploadFail(PolyvSendLocalImgEvent event, Throwable throwable);

    /**
     * 上传进度
     */
    void onProgress(PolyvSendLocalImgEvent event, float progress);

}
