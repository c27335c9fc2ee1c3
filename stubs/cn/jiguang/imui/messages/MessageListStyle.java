// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) MessageListStyle: the style a MessageList
// hands to each view holder through MsgListAdapter.DefaultMessageViewHolder.applyStyle. The app's
// holders style themselves from their layouts, so it carries no settings.
package cn.jiguang.imui.messages;

public class MessageListStyle {
}
