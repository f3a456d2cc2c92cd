// Stand-in for XBanner (com.stx.xhb.androidx.entity.SimpleBannerInfo): a banner item with no title.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
