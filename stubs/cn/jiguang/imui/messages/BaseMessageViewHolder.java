// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) BaseMessageViewHolder: the base of the app's
// chat view holders. MsgListAdapter fills the protected fields before each onBind.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.jiguang.imui.commons.models.IMessage;

public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

    protected Context mContext;
    /** The adapter's live rows, newest first (position 0 is the bottom of the chat). */
    protected List<MsgListAdapter.Wrapper> mData;
    protected boolean isSelectMode;
    protected MsgListAdapter.OnMsgClickListener mMsgClickListener;
    protected MsgListAdapter.OnMenuClickListener<MESSAGE> mMenuClickListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void onBind(MESSAGE message);
}
