/*
 * Renders one chat's messages. getItemViewType maps each message's content type to a view type: 2
 * for voice, 3 for image and 1 otherwise. onCreateViewHolder builds the matching holder. Every
 * holder aligns its row with gravityOf and then fills in the content. New messages go to the end
 * through addMessage, which notifies only the inserted row.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pritario.talmenex.R;

import java.io.File;
import java.text.MessageFormat;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

/**
 * The messages of one chat, oldest first: text, voice and picture rows, the own ones on the right.
 */
public class ChatMessageAdapter extends BaseRecyclerAdapter2<Message, BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        ContentType type = items.get(position).getContentType();
        // Any content other than voice or image becomes a text row. TextViewHolder then shows an
        // empty string for content that is not TextContent.
        return type == ContentType.voice ? 2 : type == ContentType.image ? 3 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new VoiceViewHolder(parent);
        }
        if (viewType == 3) {
            return new ImageViewHolder(parent);
        }
        return new TextViewHolder(parent);
    }

    /**
     * Appends one message and shows its row.
     */
    public void addMessage(Message message) {
        addItem(message);
        // After addItem, the new message sits at size minus one. Example: with 4 messages, the new
        // one lands at index 4.
        notifyItemInserted(items.size() - 1);
    }

    public static int gravityOf(Message message) {
        // Only messages with direction send count as the user's own and go to END. Every other
        // direction goes to START.
        return message.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START;
    }

    public class TextViewHolder extends BaseViewHolder<Message, ItemChatTextBinding> {

        public TextViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_chat_text);
        }

        @Override
        public void bind(Message item, int position) {
            binding.rootLayout.setGravity(gravityOf(item));
            binding.contentView.setText(item.getContent() instanceof TextContent ? ((TextContent) item.getContent()).getText() : "");
        }
    }

    public class VoiceViewHolder extends BaseViewHolder<Message, ItemChatAudioBinding> {

        public VoiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_chat_audio);
        }

        @Override
        public void bind(Message item, int position) {
            binding.rootLayout.setGravity(gravityOf(item));
            // The cast holds because type 2 rows come only from ContentType.voice in
            // getItemViewType. The duration follows "语音" with a closing quote mark.
            binding.contentView.setText(MessageFormat.format("语音 {0}\"", ((VoiceContent) item.getContent()).getDuration()));
        }
    }

    public class ImageViewHolder extends BaseViewHolder<Message, ItemChatImageBinding> {

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_chat_image);
        }

        @Override
        public void bind(Message item, int position) {
            binding.rootLayout.setGravity(gravityOf(item));
            String path = ((ImageContent) item.getContent()).getLocalPath();
            // A message with no local file yet passes null rather than building a File from a null
            // path, which would throw.
            Glide.with(binding.imageView).load(path == null ? null : new File(path)).into(binding.imageView);
        }
    }
}
