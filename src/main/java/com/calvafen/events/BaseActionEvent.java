package com.calvafen.events;

/**
 * What a ViewModel asks its screen to do (show or hide loading, toast, finish...), by action code,
 * with an optional message.
 */
public class BaseActionEvent {

    private int action;
    private String message;

    public BaseActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
