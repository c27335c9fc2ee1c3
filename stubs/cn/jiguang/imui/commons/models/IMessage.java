// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) IMessage: the message model that the chat
// list adapter (messages/MsgListAdapter) shows. Written from the app's message classes.
package cn.jiguang.imui.commons.models;

import java.util.HashMap;

public interface IMessage {

    /** Built-in text kinds; a message's getType() holds one of these ordinals or a custom type number. */
    enum MessageType {
        SEND_TEXT,
        RECEIVE_TEXT
    }

    /** Where a message is in its life; the app stores it by name. */
    enum MessageStatus {
        SEND_GOING,
        SEND_SUCCEED,
        RECEIVE_GOING,
        RECEIVE_SUCCEED
    }

    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    int getType();

    MessageStatus getMessageStatus();

    String getText();

    String getMediaFilePath();

    long getDuration();

    String getProgress();

    HashMap<String, String> getExtras();
}
