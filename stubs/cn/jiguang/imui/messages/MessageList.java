// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) MessageList: the chat list view. A
// RecyclerView with a reversed vertical LinearLayoutManager, so adapter position 0 (the newest message)
// sits at the bottom; it hands its layout manager and style to a MsgListAdapter set on it.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageList extends RecyclerView {

    private final MessageListStyle style = new MessageListStyle();

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof MsgListAdapter) {
            ((MsgListAdapter<?>) adapter).setLayoutManager(getLayoutManager());
            ((MsgListAdapter<?>) adapter).setStyle(style);
        }
        super.setAdapter(adapter);
    }
}
