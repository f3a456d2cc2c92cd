/*
 * Wraps the question text passed to sendQuestionMessage and inherits the extra-object array. The
 * text can still be changed after construction.
 */
package com.easefun.polyv.cloudclass.chat;

public class PolyvQuestionMessage extends PolyvBaseHolder{

    private String questionMessage;

    public PolyvQuestionMessage(String questionMessage) {
        this.questionMessage = questionMessage;
    }

    public String getQuestionMessage() {
        return questionMessage;
    }

    public void setQuestionMessage(String questionMessage) {
        this.questionMessage = questionMessage;
    }

}
