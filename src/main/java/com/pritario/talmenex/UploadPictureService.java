/*
 * Keeps a WebSocket connection open while the service lives. onCreate starts a background thread
 * that builds an OkHttp client with no read timeout and opens the socket, sending the user's token
 * as the Authorization header. The socket is stored only when onOpen fires. A heartbeat on a
 * Handler sends a text frame at most every 15 seconds, and if a send fails it cancels the socket
 * and reconnects. onDestroy stops the heartbeat and closes the socket with normal close code 1000.
 */
package com.pritario.talmenex;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import unnamed.Logger;
import unnamed.UserManager;

public class UploadPictureService extends Service {

    public WebSocket webSocket;
    /**
     * Time in ms of the last heartbeat send; starting at 0 means the first check with a socket
     * always finds the gap long enough.
     */
    public long lastActiveTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        if (webSocket != null) {
            webSocket.close(1000,null);
        }
        new ConnectThread().start();
    }

    /**
     * Runs startConnect off the main thread; the IO exceptions it declares are only printed, and
     * no retry is made here.
     */
    public class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                startConnect();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Handler handler = new Handler();
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing until onOpen has stored a socket.
            if (webSocket != null && System.currentTimeMillis() - lastActiveTime >= 15 * 1000) {
                // send returns false when the frame cannot be queued, for example once the socket
                // is closing, closed or cancelled.
                boolean succ = webSocket.send("小明，能接到消息不，能接到不。");
                if (!succ){
                    // Removes the pending heartbeat, drops the socket and starts a new connection
                    // thread, whose startConnect schedules its own heartbeat.
                    handler.removeCallbacks(heartbeatTask);
                    webSocket.cancel();
                    new ConnectThread().start();
                }else{
                    Logger.log("发送数据成功");
                }
                lastActiveTime = System.currentTimeMillis();
            }
            // Reposts itself every 15 seconds, whether or not a frame was sent on this run.
            handler.postDelayed(this, 15 * 1000);
        }
    };

    /**
     * Return the communication channel to the service.  May return null if
     * clients can not bind to the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing the task first keeps heartbeats from sending or reconnecting after the service
        // is gone.
        handler.removeCallbacks(heartbeatTask);
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        super.onDestroy();
    }

    public final void startConnect() throws IOException {
        // A read timeout of 0 disables it, so the client does not drop a socket that stays idle
        // for a long time.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS).build();
        // The URL comes from the talmenex.ws.url system property, falling back to the built-in
        // address, and the user's token is sent as the Authorization header.
        Request request = new Request.Builder().url(System.getProperty("talmenex.ws.url", "wss://dev.server.example/ws"))
                .addHeader("Authorization", UserManager.getInstance().getToken())
                .build();
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // The socket is kept only once the handshake succeeds, so the heartbeat sends
                // nothing before that.
                UploadPictureService.this.webSocket = webSocket;
                Logger.log("长连接打开了");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Logger.log("长连接来消息了 text = " + text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                Logger.log("长连接来消息了");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Logger.log("长连接关闭");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Logger.log("长连接关闭中");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Logger.log("长连接失败");
            }
        });
        // Shuts down the dispatcher's executor, since this client makes no further calls after
        // requesting the socket.
        client.dispatcher().executorService().shutdown();
        // Schedules the first heartbeat 15 seconds after the connect request; each reconnect
        // schedules one here as well.
        handler.postDelayed(heartbeatTask, 15 * 1000);
    }


}
