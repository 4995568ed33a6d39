package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import stubserver.StubServer.ApiError;

/**
 * Reports: the report web pages (/report/..., what ReportWebActivity loads from the web host
 * setting) and /api/report, which the page (or ReportViewModel) posts to. The page talks to the app
 * through the JS bridge "android": initComplete, getToken (answered by setToken), closeLoading and
 * onReportResponse with the server's envelope.
 */
final class Reports {

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width'></head><body><form id='f'>"
            + "<p><label><input type='radio' name='reason' value='1' checked>违法违规</label></p>"
            + "<p><label><input type='radio' name='reason' value='2'>色情低俗</label></p>"
            + "<p><label><input type='radio' name='reason' value='7'>其他</label></p>"
            + "<textarea name='content'></textarea><button>提交</button></form><script>"
            + "var token;function setToken(t){token=t;android.closeLoading();}"
            + "android.initComplete(JSON.stringify({title:'举报',titleBgColor:'ffffff'}));android.getToken();"
            + "document.getElementById('f').onsubmit=function(e){e.preventDefault();var q=new URLSearchParams(location.search);"
            + "fetch('/api/report',{method:'POST',headers:{Authorization:token},body:JSON.stringify({type:q.get('type'),"
            + "type_id:q.get('id'),reason:+this.reason.value,content:this.content.value})})"
            + ".then(function(r){return r.text();}).then(function(t){android.onReportResponse(t);});};"
            + "</script></body></html>";

    private Reports() {
    }

    static void register(StubServer server) {
        // type: post, comment, reply or user; type_id; reason 1-7 (7 with content).
        server.route("/api/report", c -> {
            JsonObject r = c.body.deepCopy();
            r.addProperty("id", c.store.nextId());
            r.addProperty("user_id", c.me());
            r.addProperty("type", c.need("type"));
            r.addProperty("type_id", c.need("type_id"));
            if (c.num("reason", 0) < 1 || c.num("reason", 0) > 7) {
                throw new ApiError(422, "请选择举报原因");
            }
            r.addProperty("created_at", Store.now());
            c.store.reports.put(r.get("id").getAsLong(), r);
            return StubServer.ok(null);
        });
    }

    /** Every page under /report/ is the report form. */
    static void page(HttpExchange ex) throws IOException {
        StubServer.html(ex, PAGE);
    }
}
