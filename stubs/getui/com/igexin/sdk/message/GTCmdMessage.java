// Stand-in for Getui push (com.igexin.sdk.message.GTCmdMessage): the answer to an SDK command.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
