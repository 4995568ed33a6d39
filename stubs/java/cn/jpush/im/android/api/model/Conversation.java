package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage's Conversation (IM service, not served): the single chat of the signed-in
 * IM user with one other user, its messages oldest first, kept in this process.
 */
public class Conversation {
    private final String ownerName;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(String ownerName, String targetId) {
        this.ownerName = ownerName;
        this.targetId = targetId;
    }

    /**
     * The signed-in user's chat with userName, made when it does not exist yet.
     */
    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.conversationOf(JMessageClient.getMyInfo().getUserName(), userName);
    }

    public String getTargetId() {
        return targetId;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /**
     * The message is kept in this chat at once; JMessageClient.sendMessage delivers it.
     */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(new UserInfo(ownerName), new UserInfo(targetId), content, MessageDirect.send, System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    public void addMessage(Message message) {
        messages.add(message);
    }
}
