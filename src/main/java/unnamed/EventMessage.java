package unnamed;

/**
 * Message posted on the EventBus. The first argument is the event number; callers read it as type,
 * code or tag, which always hold the same value. data carries the payload and position an extra
 * int (the three-argument form).
 */
public class EventMessage {

    public final int type;
    public final int code;
    public final int tag;
    public Object data;
    public int position;

    public EventMessage(int type) {
        this.type = type;
        this.code = type;
        this.tag = type;
    }

    public EventMessage(int type, Object data) {
        this(type);
        this.data = data;
    }

    public EventMessage(int type, int position, Object data) {
        this(type, data);
        this.position = position;
    }
}
