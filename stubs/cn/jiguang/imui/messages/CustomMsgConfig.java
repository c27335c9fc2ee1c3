// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) CustomMsgConfig: registers a view holder
// class and its layout for one custom message type in MsgListAdapter.
package cn.jiguang.imui.messages;

public class CustomMsgConfig {

    final int viewType;
    final int resourceId;
    final boolean isSender;
    final Class<? extends BaseMessageViewHolder<?>> clazz;

    public CustomMsgConfig(int viewType, int resourceId, boolean isSender,
                           Class<? extends BaseMessageViewHolder<?>> clazz) {
        this.viewType = viewType;
        this.resourceId = resourceId;
        this.isSender = isSender;
        this.clazz = clazz;
    }
}
