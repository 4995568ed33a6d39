package unnamed;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.weight.chat.ChatLayout;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * A 1:1 chat over JMessage. The IM user name of a user is its chat id. Sent text, voice and pictures go into
 * the list at once; messages from the other user arrive as MessageEvent while the chat is open.
 */
public class ChatViewModel extends BaseViewModel implements ChatLayout.SendListener {

    public UserBean userBean;
    public Conversation conversation;
    public ChatMessageAdapter adapter;
    public RecyclerView messageList;
    public File cameraOutput;

    public ChatViewModel(Application application) {
        super(application);
    }

    /**
     * Signs the current user in to IM when needed, opens the chat with userBean and shows its
     * messages in messageList.
     */
    public void bindChat(UserBean userBean, RecyclerView messageList) {
        this.userBean = userBean;
        this.messageList = messageList;
        String me = UserManager.getInstance().getUser().getChatId();
        if (JMessageClient.getMyInfo() == null || !me.equals(JMessageClient.getMyInfo().getUserName())) {
            JMessageClient.login(me, UserManager.getInstance().getToken(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    Logger.log("IM login " + responseCode + " " + responseMessage);
                }
            });
        }
        JMessageClient.registerEventReceiver(this);
        conversation = JMessageClient.getSingleConversation(userBean.getChatId());
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userBean.getChatId());
        }
        adapter = new ChatMessageAdapter();
        adapter.setData(conversation.getAllMessage());
        messageList.setAdapter(adapter);
        scrollToLast();
    }

    @Override
    public void onSendText(String content) {
        send(conversation.createSendTextMessage(content));
    }

    /**
     * duration is in milliseconds; the voice message carries whole seconds.
     */
    @Override
    public void onSend(String filepath, int duration) {
        try {
            send(conversation.createSendMessage(new VoiceContent(new File(filepath), duration / 1000)));
        } catch (FileNotFoundException e) {
            Logger.log("录音文件不存在 " + filepath);
        }
    }

    /**
     * A picture picked from the album, by its file path.
     */
    public void sendImage(String path) {
        try {
            send(conversation.createSendMessage(new ImageContent(new File(path))));
        } catch (FileNotFoundException e) {
            Logger.log("图片文件不存在 " + path);
        }
    }

    public final void send(Message message) {
        JMessageClient.sendMessage(message);
        adapter.addMessage(message);
        scrollToLast();
    }

    /**
     * Only messages from the user of this chat are shown here.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        if (!message.getFromUser().getUserName().equals(userBean.getChatId())) {
            return;
        }
        adapter.addMessage(message);
        scrollToLast();
    }

    public final void scrollToLast() {
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The file the camera writes the next photo to, shared through the app's FileProvider.
     */
    public Uri getCameraOutputUri() {
        cameraOutput = new File(AppConfig.getInstance().imageDir, "chat_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(getApplication(), "com.pritario.talmenex.fileprovider", cameraOutput);
    }

    public String getCameraOutputPath() {
        return cameraOutput == null ? null : cameraOutput.getAbsolutePath();
    }

    @Override
    public void onCleared() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onCleared();
    }
}
