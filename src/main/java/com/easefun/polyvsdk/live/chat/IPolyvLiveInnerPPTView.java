package com.easefun.polyvsdk.live.chat;

/**
 * 内置pptview和videoview实现的动态ppt效果所需的功能抽象接口
 *
 */
public interface IPolyvLiveInnerPPTView {

    /**
     * 获取pptview 在竖屏时的左上角值
     */
    int getPortrait_left();

    /**
     * 获取pptview 在竖屏时的top值
     */
    int getPortrait_top();

    /**
     * 设置pptview 在竖屏时的左上角值
     */
    void setPortrait_left(int pptView_portrait_left);

    /**
     * 设置pptview 在竖屏时的top值
     */
    void setPortrait_top(int pptView_portrait_top);

    /**
     * 获取pptview在Layout被修改后的left值，与横屏有关
     */
    int getLayoutChange_left();

    /**
     * 获取pptview在Layout被修改后的top值，与横屏有关
     */
    int getLayoutChange_top();

    /**
     * 设置pptview在Layout被修改后的left值，与横屏有关
     */
    void setLayoutChange_left(int pptView_leftMargin);

    /**
     * 设置pptview在Layout被修改后的top值，与横屏有关
     */
    void setLayoutChange_top(int pptView_topMargin);

    /**
     * 进行ppt与video显示位置互换
     */
    void videoViewPPTLiveLayoutChange();

    /**
     * 恢复成互换注前ppt与video的显示位置
     */
    void videoViewPPTLiveLayoutResume();

    /**
     * 是否等待 swap surface view 事件
     * <pre>
     * 小窗口状态下 ppt 被 video 遮挡时为 true；
     * 其他状态为 false。
     * </pre>
     * @return
     */
    boolean waittingSwapLocationSur();

    /**
     * 通知 pptView/videoView 完成测量大小，用于变更它们的尺寸
     */
    void videoViewMeasureFinish();

    /**
     * videoview.setLive(boolean)时调用，直播时值为true，点播时值为false
     * @param live
     */
    void setLiveType(boolean live);

}
