package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's JMessageClient (IM service, not served): the IM server is this process.
 * login names the signed-in IM user; event receivers are kept under the user signed in when they
 * register. sendMessage stores the message in the receiver's chat with the sender and hands a
 * MessageEvent to the receiver's registered receivers: onEvent(MessageEvent) at once,
 * onEventMainThread(MessageEvent) on the main thread.
 */
public class JMessageClient {
    private static final Map<Object, String> receivers = new HashMap<>();
    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static UserInfo myInfo;

    /**
     * Any name and password are accepted, and the callback gets code 0 before login returns.
     * JMessage instead checks the credentials with its service and can answer with an error code.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        myInfo = new UserInfo(userName);
        callback.gotResult(0, "Success");
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        receivers.put(receiver, myInfo == null ? null : myInfo.getUserName());
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * The signed-in user's chat with userName, or null when none was made.
     */
    public static Conversation getSingleConversation(String userName) {
        return myInfo == null ? null : conversations.get(myInfo.getUserName() + ">" + userName);
    }

    public static synchronized Conversation conversationOf(String ownerName, String targetName) {
        String key = ownerName + ">" + targetName;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(ownerName, targetName);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public static void sendMessage(Message message) {
        String from = message.getFromUser().getUserName();
        String to = message.getTargetInfo().getUserName();
        Message received = new Message(message.getFromUser(), message.getTargetInfo(), message.getContent(),
                MessageDirect.receive, message.getCreateTime());
        conversationOf(to, from).addMessage(received);
        List<Object> targets = new ArrayList<>();
        synchronized (JMessageClient.class) {
            for (Map.Entry<Object, String> entry : receivers.entrySet()) {
                if (to.equals(entry.getValue())) {
                    targets.add(entry.getKey());
                }
            }
        }
        MessageEvent event = new MessageEvent(received);
        for (Object receiver : targets) {
            deliver(receiver, "onEvent", event, false);
            deliver(receiver, "onEventMainThread", event, true);
        }
    }

    private static void deliver(Object receiver, String name, MessageEvent event, boolean mainThread) {
        Method method;
        try {
            method = receiver.getClass().getMethod(name, MessageEvent.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        Runnable call = () -> {
            try {
                method.invoke(receiver, event);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        if (mainThread) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
    }
}
