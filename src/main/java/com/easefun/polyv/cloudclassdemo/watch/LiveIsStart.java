/*
 * Mutable holder for two separate live-session flags, started and ended; the class sets no rule
 * between them, so all four combinations, including both true, can be stored.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class LiveIsStart {
    private boolean liveIsStart;
    private boolean liveIsEnd;

    public LiveIsStart(boolean liveIsStart, boolean liveIsEnd){
        this.liveIsStart = liveIsStart;
        this.liveIsEnd = liveIsEnd;
    }

    public boolean isLiveIsStart(){
        return liveIsStart;
    }

    public void setLiveIsStart(boolean start){
        this.liveIsStart = start;
    }

    public boolean isLiveIsEnd(){
        return liveIsEnd;
    }

    public void setLiveIsEnd(boolean end){
        this.liveIsEnd = end;
    }
}
