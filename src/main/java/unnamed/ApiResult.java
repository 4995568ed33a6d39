/*
 * Mutable result record that a load hands back to the screen: a success flag, a numeric code, a
 * message, paging flags, an id and two untyped payloads. success starts false and message starts
 * as a fixed network-error text, so a result that nobody marks successful reads as a network
 * failure. NewsListFragment.handleResult then shows that failure through showError. Each
 * constructor sets only one field and leaves the rest at these defaults, so callers fill the
 * others through setters.
 */
package unnamed;

public class ApiResult {

    public static final int CODE_SUCCESS = 2000;
    public static final int CODE_DELETE = 3001;

    private int code;
    private boolean success = false;
    /**
     * Default text kept by the no-arg and boolean constructors; only the String constructor or
     * setMessage replaces it.
     */
    public String message = "网络异常";

    /**
     * 加载更多
     */
    private boolean loadMore;

    private boolean noData;

    private Object obj;
    private Object obj2;

    private long id;

    private boolean first;

    public int getCode() {
        return this.code;
    }

    public long getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getObj() {
        return this.obj;
    }

    public Object getObj2() {
        return this.obj2;
    }

    public boolean isFirst() {
        return this.first;
    }

    public boolean isLoadMore() {
        return this.loadMore;
    }

    public boolean isNoData() {
        return this.noData;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setObj2(Object obj2) {
        this.obj2 = obj2;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ApiResult(boolean success) {
        this.success = success;
    }

    public ApiResult(String message) {
        this.message = message;
    }

    public ApiResult() {
    }
}
