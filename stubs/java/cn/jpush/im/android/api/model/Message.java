package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage's Message (IM service, not served): one message of a single chat, as its
 * sender or its receiver holds it.
 */
public class Message {
    private final UserInfo fromUser;
    private final UserInfo targetUser;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime;

    public Message(UserInfo fromUser, UserInfo targetUser, MessageContent content, MessageDirect direct, long createTime) {
        this.fromUser = fromUser;
        this.targetUser = targetUser;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /**
     * The user the message was sent to.
     */
    public UserInfo getTargetInfo() {
        return targetUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }
}
