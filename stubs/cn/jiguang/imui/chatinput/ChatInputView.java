// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) ChatInputView: the chat input bar. A row
// (chat input container) with a multi-line text field and a send button, above a bottom menu that
// setShowBottomMenu shows or hides. The send button and menu come from the app's layouts
// view_send_btn and view_chat_menu, and the field's look from its aurora_* drawables and colour, when
// the app has them (looked up by name, as resources overriding the library's).
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class ChatInputView extends LinearLayout {

    private final LinearLayout chatInputContainer;
    private final EditText inputView;
    private final View sendBtn;
    private final View bottomMenu;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);

        chatInputContainer = new LinearLayout(context);
        chatInputContainer.setOrientation(HORIZONTAL);
        chatInputContainer.setGravity(Gravity.CENTER_VERTICAL);
        int bgColor = resId("aurora_bg_input_default", "color");
        if (bgColor != 0) {
            chatInputContainer.setBackgroundColor(ContextCompat.getColor(context, bgColor));
        }

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int editBg = resId("aurora_edittext_bg", "drawable");
        if (editBg != 0) {
            inputView.setBackgroundResource(editBg);
        }
        int cursor = resId("aurora_edittext_cursor_bg", "drawable");
        if (cursor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            inputView.setTextCursorDrawable(cursor);
        }
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        inputParams.setMargins(margin, margin, margin, margin);
        chatInputContainer.addView(inputView, inputParams);

        int sendLayout = resId("view_send_btn", "layout");
        sendBtn = sendLayout != 0 ? inflater.inflate(sendLayout, chatInputContainer, false) : new ImageButton(context);
        chatInputContainer.addView(sendBtn);
        addView(chatInputContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int menuLayout = resId("view_chat_menu", "layout");
        bottomMenu = menuLayout != 0 ? inflater.inflate(menuLayout, this, false) : new LinearLayout(context);
        addView(bottomMenu);
    }

    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    public EditText getInputView() {
        return inputView;
    }

    public View getmInputSendBtn() {
        return sendBtn;
    }

    public LinearLayout getChatInputContainer() {
        return chatInputContainer;
    }

    public void setShowBottomMenu(boolean show) {
        bottomMenu.setVisibility(show ? VISIBLE : GONE);
    }
}
