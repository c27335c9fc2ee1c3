// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) MsgListAdapter: the RecyclerView adapter of
// the chat list. It keeps the messages newest first (position 0 is drawn at the bottom by MessageList's
// reversed layout), builds the view holders the app registers (text holders through HoldersConfig,
// custom types through CustomMsgConfig), and passes the screens' click and menu listeners and the
// select mode to them.
package cn.jiguang.imui.messages;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_SEND_TEXT = -1;
    private static final int VIEW_RECEIVE_TEXT = -2;
    /** In select mode the rows not selected are dimmed to this alpha. */
    private static final float UNSELECTED_ALPHA = 0.4f;

    /** A row of the list: the message and whether it is selected in select mode. */
    public static class Wrapper {
        public Object item;
        public boolean isSelected;

        Wrapper(Object item) {
            this.item = item;
        }
    }

    /** The holder classes and layouts for sent and received text messages. */
    public static class HoldersConfig {
        private Class<? extends BaseMessageViewHolder<?>> sendTxtHolder;
        private int sendTxtLayout;
        private Class<? extends BaseMessageViewHolder<?>> receiveTxtHolder;
        private int receiveTxtLayout;

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder<?>> holder, int layout) {
            sendTxtHolder = holder;
            sendTxtLayout = layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder<?>> holder, int layout) {
            receiveTxtHolder = holder;
            receiveTxtLayout = layout;
        }
    }

    /** Implemented by holders that take the list's style when they are created. */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public interface OnMsgClickListener {
        void onMessageClick(IMessage message);
    }

    public interface OnMenuClickListener<MESSAGE extends IMessage> {
        void onMenuClick(int index, MESSAGE message);
    }

    private final String senderId;
    private final HoldersConfig holdersConfig;
    private final ImageLoader imageLoader;
    private final SparseArray<CustomMsgConfig> customConfigs = new SparseArray<>();
    private final List<Wrapper> items = new ArrayList<>();
    private OnMsgClickListener msgClickListener;
    private OnMenuClickListener<MESSAGE> menuClickListener;
    private boolean selectMode;
    private RecyclerView.LayoutManager layoutManager;
    private MessageListStyle style = new MessageListStyle();

    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holdersConfig = holdersConfig;
        this.imageLoader = imageLoader;
    }

    public void addCustomMsgType(int type, CustomMsgConfig config) {
        customConfigs.put(type, config);
    }

    public void setOnMsgClickListener(OnMsgClickListener listener) {
        msgClickListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuClickListener<MESSAGE> listener) {
        menuClickListener = listener;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    void setStyle(MessageListStyle style) {
        this.style = style;
    }

    /** Adds the newest message at the bottom of the chat, scrolling to it when asked. */
    public void addToStart(MESSAGE message, boolean scrollToBottom) {
        items.add(0, new Wrapper(message));
        notifyItemInserted(0);
        if (scrollToBottom && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages above the ones shown, in the order given (the first lands nearest the bottom). */
    public void addToEnd(List<MESSAGE> messages) {
        int start = items.size();
        for (MESSAGE message : messages) {
            items.add(new Wrapper(message));
        }
        notifyItemRangeInserted(start, messages.size());
    }

    /** Rebinds the row of the message with the same id as {@code message}, now showing {@code message}. */
    public void updateMessage(MESSAGE message) {
        int position = indexOf(message);
        if (position >= 0) {
            items.get(position).item = message;
            notifyItemChanged(position);
        }
    }

    public void delete(MESSAGE message) {
        int position = indexOf(message);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** The messages in chat order: oldest first, newest last. */
    @SuppressWarnings("unchecked")
    public List<MESSAGE> getMessageList() {
        List<MESSAGE> list = new ArrayList<>(items.size());
        for (int i = items.size() - 1; i >= 0; i--) {
            list.add((MESSAGE) items.get(i).item);
        }
        return list;
    }

    /** A copy of the messages selected in select mode, in chat order. */
    @SuppressWarnings("unchecked")
    public List<MESSAGE> getSelectedMessages() {
        List<MESSAGE> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isSelected) {
                list.add((MESSAGE) items.get(i).item);
            }
        }
        return list;
    }

    /** In select mode a tap on a row toggles its selection; leaving it drops the selection. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            for (Wrapper wrapper : items) {
                wrapper.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    private int indexOf(IMessage message) {
        if (message == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            IMessage item = (IMessage) items.get(i).item;
            if (item == message || message.getMsgId().equals(item.getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        IMessage message = (IMessage) items.get(position).item;
        int type = message.getType();
        if (customConfigs.get(type) != null) {
            return type;
        }
        if (type == IMessage.MessageType.SEND_TEXT.ordinal()) {
            return VIEW_SEND_TEXT;
        }
        if (type == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
            return VIEW_RECEIVE_TEXT;
        }
        return senderId.equals(message.getFromUser().getId()) ? VIEW_SEND_TEXT : VIEW_RECEIVE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends BaseMessageViewHolder<?>> holderClass;
        int layout;
        boolean isSender;
        if (viewType == VIEW_SEND_TEXT) {
            holderClass = holdersConfig.sendTxtHolder;
            layout = holdersConfig.sendTxtLayout;
            isSender = true;
        } else if (viewType == VIEW_RECEIVE_TEXT) {
            holderClass = holdersConfig.receiveTxtHolder;
            layout = holdersConfig.receiveTxtLayout;
            isSender = false;
        } else {
            CustomMsgConfig config = customConfigs.get(viewType);
            holderClass = config.clazz;
            layout = config.resourceId;
            isSender = config.isSender;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseMessageViewHolder<?> holder;
        try {
            holder = holderClass.getConstructor(View.class, boolean.class).newInstance(view, isSender);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(style);
        }
        return holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BaseMessageViewHolder holder = (BaseMessageViewHolder) viewHolder;
        Wrapper wrapper = items.get(position);
        holder.mData = items;
        holder.isSelectMode = selectMode;
        holder.mMsgClickListener = msgClickListener;
        holder.mMenuClickListener = menuClickListener;
        holder.itemView.setAlpha(selectMode && !wrapper.isSelected ? UNSELECTED_ALPHA : 1f);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            Wrapper row = items.get(current);
            if (selectMode) {
                row.isSelected = !row.isSelected;
                notifyItemChanged(current);
            } else if (msgClickListener != null) {
                msgClickListener.onMessageClick((IMessage) row.item);
            }
        });
        holder.onBind((IMessage) wrapper.item);
    }
}
