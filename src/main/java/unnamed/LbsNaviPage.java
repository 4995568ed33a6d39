/*
 * Runs a navigation screen inside an AmapRouteActivity. j inflates the layout, and d binds the
 * LbsNaviView from it, reads the page flags from AmapNaviPage and calls startNavi. startNavi then
 * starts guidance on the existing path, calculates a route first, or shows an error dialog. The
 * route callbacks hide the loading indicator and, after a calculation requested for a navigation
 * page, start guidance or open the retry/exit dialog, whose buttons come back through onClick.
 * Arrival, location, spoken text and start events go to the INaviInfoCallback when one exists, and
 * arrived and startTime feed the record written in c.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviMarkerOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.LbsNaviView;

import java.util.List;

import org.json.JSONObject;

public final class LbsNaviPage extends jk {
    public Dialog exitDialog;
    public int naviMode;
    public long startTime;
    public LbsNaviView naviView;
    /**
     * Set on arrival and cleared when guidance starts; c reports it as the isnavi field.
     */
    public boolean arrived = false;
    public boolean isNaviPage = false;
    public int engineType = 0;
    /**
     * True from a route calculation requested by startNavi until a success arrives; while true, a
     * failure opens the retry dialog instead of a short message.
     */
    public boolean routeCalcPending = false;
    public boolean needCalculateRoute = true;

    @Override
    public final void c() {
        try {
            super.c();
            // One try covers the whole teardown, so an exception from any step skips every step
            // after it.
            this.naviView.onDestroy();
            // Guidance is stopped when the page asks for the manager to be destroyed on exit, or
            // when it is not a navigation page.
            if (AmapNaviPage.getInstance().needDestroyManagerOnExit() || !AmapNaviPage.getInstance().isNaviPage()) {
                bm.d("composite", "action:stopNavi");
                this.b.stopNavi();
            }
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onExitPage(1);
            }
            // Only mode 1 writes the time, matching d, which sets startTime only in that mode;
            // leaving 90 seconds after start writes time 90000, and isnavi is 1 if arrival was
            // reported.
            if (this.naviMode == 1) {
                ot record = new ot(this.a, "navi", "8.1.0", "O001");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("time", System.currentTimeMillis() - this.startTime);
                jSONObject.put("isnavi", this.arrived ? "1" : "0");
                record.a(jSONObject.toString());
                pt.d(record, this.a.getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void d(Bundle bundle) {
        super.d(bundle);
        AmapRouteActivity amapRouteActivity = this.a;
        // Any value other than 999 is applied as the requested orientation; 999 keeps the current
        // one.
        int orientation = amapRouteActivity.orientation;
        if (orientation != 999) {
            amapRouteActivity.setRequestedOrientation(orientation);
        }
        sn.b(this.a);
        // These flags have to be read before startNavi, which branches on them; engineType also
        // picks the calculation in calculateRoute.
        this.isNaviPage = AmapNaviPage.getInstance().isNaviPage();
        this.needCalculateRoute = AmapNaviPage.getInstance().needCalculateRoute();
        this.engineType = AmapNaviPage.getInstance().getEngineType();
        // this.c is the root view assigned in j, so j has to run before this lookup.
        this.naviView = (LbsNaviView) this.c.findViewById(R.id_2.navi_sdk_navi_view);
        this.naviView.onCreate(this.a, bundle);
        INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
        if (callback != null) {
            View customNaviView = callback.getCustomNaviView();
            if (customNaviView != null) {
                this.naviView.setCustomNaviView(customNaviView);
            }
            View customNaviBottomView = callback.getCustomNaviBottomView();
            if (customNaviBottomView != null) {
                this.naviView.setCustomNaviBottomView(customNaviBottomView);
            }
            View customMiddleView = callback.getCustomMiddleView();
            if (customMiddleView != null) {
                this.naviView.setCustomMiddleView(customMiddleView);
            }
        }
        // Without a saved bundle, and when the stored value is -1, the mode falls back to 1.
        this.naviMode = bundle != null ? bundle.getInt("navi_mode", 1) : 1;
        if (this.naviMode == -1) {
            this.naviMode = 1;
        }
        if (this.naviMode == 1) {
            this.startTime = System.currentTimeMillis();
        }
        // Called only after the view is bound and the flags are read.
        startNavi();
        // A failure to build or hand off this record is printed and does not stop navigation.
        try {
            Context applicationContext = this.a.getApplicationContext();
            ot record = new ot(applicationContext, "navi", "8.1.0", "O008");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("amap_navi_component", "1");
            jSONObject.put("amap_navi_type", String.valueOf(this.engineType));
            record.a(jSONObject.toString());
            pt.d(record, applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void e() {
        try {
            // Throwables from the view are caught and dropped, here and in f and g, so the page
            // keeps running.
            this.naviView.onResume();
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("onResume() called:");
            sb.append(th.getMessage());
        }
    }

    @Override
    public final void f(Bundle bundle) {
        try {
            this.naviView.onSaveInstanceState(bundle);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("onPause() onSaveInstanceState:");
            sb.append(th.getMessage());
        }
    }

    @Override
    public final void g() {
        try {
            this.naviView.onPause();
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder("onPause() called:");
            sb.append(th.getMessage());
        }
    }

    @Override
    public final boolean h() {
        // Does nothing before naviView is bound; the result is false in every case.
        if (this.naviView != null) {
            if (AmapNaviPage.getInstance().showExitNaviDialog()) {
                this.naviView.showExitDialog();
            } else {
                this.naviView.back();
            }
        }
        return false;
    }

    @Override
    public final View j() {
        // Stored in c so that d can find the navigation view inside it.
        this.c = fn.c(this.a, R.layout.amap_navi_lbs_activity_navi, null);
        return this.c;
    }

    public final Dialog createErrorDialog(Context context, AMapCalcRouteResult aMapCalcRouteResult) {
        try {
            // One Dialog is created lazily and reused, but its content view is inflated again on
            // every call, so the texts and listeners always belong to the latest result.
            if (this.exitDialog == null) {
                this.exitDialog = new Dialog(context);
                this.exitDialog.requestWindowFeature(1);
                this.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            View dialogView = fn.c(this.a, R.layout.amap_navi_lbs_exit_dialog, null);
            View findViewById = dialogView.findViewById(R.id_2.navi_sdk_strategy_select_title);
            TextView textView = (TextView) dialogView.findViewById(R.id_2.navi_sdk_lbs_dialog_cancle);
            TextView textView2 = (TextView) dialogView.findViewById(R.id_2.navi_sdk_lbs_dialog_ok);
            View findViewById2 = dialogView.findViewById(R.id_2.navi_sdk_view_split_line);
            // Both buttons report to this page's onClick, which tells them apart by view id.
            textView.setOnClickListener(this);
            textView2.setOnClickListener(this);
            ((TextView) findViewById).setText(aMapCalcRouteResult.getErrorDescription());
            textView.setText("退出导航");
            textView2.setText("重试");
            this.exitDialog.setContentView(dialogView);
            // Not cancelable, so the user has to pick exit or retry.
            this.exitDialog.setCancelable(false);
            // Error code 28, which startNavi uses for a missing path, hides the retry button and
            // its split line and leaves only exit.
            if (aMapCalcRouteResult.getErrorCode() == 28) {
                textView2.setVisibility(8);
                findViewById2.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May be null if creating the Dialog failed, which is why each caller checks for null.
        return this.exitDialog;
    }

    public final void addPositionMarker(AMapNaviMarkerOptions aMapNaviMarkerOptions) {
        // The marker methods do nothing until d has bound naviView.
        LbsNaviView lbsNaviView = this.naviView;
        if (lbsNaviView != null) {
            lbsNaviView.addPositionMarker(aMapNaviMarkerOptions);
        }
    }

    public final void updateMarkerPosition(AMapNaviMarkerOptions aMapNaviMarkerOptions) {
        LbsNaviView lbsNaviView = this.naviView;
        if (lbsNaviView != null) {
            lbsNaviView.updateMarkerPosition(aMapNaviMarkerOptions);
        }
    }

    public final void removePositionMarker(AMapNaviMarkerOptions aMapNaviMarkerOptions) {
        LbsNaviView lbsNaviView = this.naviView;
        if (lbsNaviView != null) {
            lbsNaviView.removePositionMarker(aMapNaviMarkerOptions);
        }
    }

    public final void startNavi() {
        // Outside a navigation page, guidance starts at once. On one, the route is calculated
        // first, or the existing path is used, or an error dialog shows when neither applies.
        if (this.isNaviPage) {
            if (this.needCalculateRoute) {
                // Car info from the search result, when present, is set on the navigation object
                // before the calculation.
                AMapCarInfo carInfo = this.a.getSearchResult().o();
                if (carInfo != null) {
                    this.b.setCarInfo(carInfo);
                }
                calculateRoute();
                // Guidance then starts in onCalculateRouteSuccess; the flag tells
                // onCalculateRouteFailure that the failure belongs to this request.
                this.routeCalcPending = true;
                return;
            } else if (this.b.getNaviPath() != null) {
                // The logged type is the mode minus one, so mode 1 logs type:0.
                bm.d("composite", "action:startNavi,type:" + (this.naviMode - 1));
                this.b.startNavi(this.naviMode);
                return;
            } else {
                // A locally built result sends the missing-path case down the same dialog path as
                // a failed calculation.
                AMapCalcRouteResult aMapCalcRouteResult = new AMapCalcRouteResult(28);
                aMapCalcRouteResult.setErrorDescription("参数错误，缺失有效的导航路径，无法开始导航");
                Dialog createErrorDialog = createErrorDialog(this.a, aMapCalcRouteResult);
                if (createErrorDialog != null) {
                    createErrorDialog.show();
                    return;
                }
                return;
            }
        }
        bm.d("composite", "action:startNavi,type:" + (this.naviMode - 1));
        this.b.startNavi(this.naviMode);
    }

    @Override
    public final void onArriveDestination() {
        try {
            // Read by c for the isnavi field; false goes to the callback here, while
            // onEndEmulatorNavi passes true.
            this.arrived = true;
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onArriveDestination(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onArrivedWayPoint(int i) {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onArrivedWayPoint(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteFailure(aMapCalcRouteResult);
        cn_2.y(this.a, "loadingFragment");
        // Failures not tied to a pending navigation-page calculation only show a message, and only
        // for calc route types 3, 12, 0, 1 and 4; other types stay silent.
        if (!this.isNaviPage || !this.routeCalcPending) {
            if (aMapCalcRouteResult.getCalcRouteType() == 3 || aMapCalcRouteResult.getCalcRouteType() == 12 || aMapCalcRouteResult.getCalcRouteType() == 0 || aMapCalcRouteResult.getCalcRouteType() == 1 || aMapCalcRouteResult.getCalcRouteType() == 4) {
                pl.b(this.a, aMapCalcRouteResult.getErrorDescription());
            }
            return;
        }
        // routeCalcPending stays true after a failure, so a retry that also fails shows the dialog
        // again.
        Dialog createErrorDialog = createErrorDialog(this.a, aMapCalcRouteResult);
        if (createErrorDialog != null) {
            createErrorDialog.show();
        }
    }

    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        cn_2.y(this.a, "loadingFragment");
        // A success also closes an error dialog left open by an earlier failure.
        Dialog dialog = this.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            this.exitDialog.dismiss();
        }
        if (this.isNaviPage) {
            bm.d("composite", "action:startNavi,type:" + (this.naviMode - 1));
            this.b.startNavi(this.naviMode);
            // Cleared so that any later failure takes the message branch instead of the dialog.
            this.routeCalcPending = false;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // exitDialog exists whenever these ids are clicked, since only createErrorDialog
            // attaches this listener. Retry recalculates only when the page needs calculation;
            // otherwise it just closes the dialog.
            if (view.getId() == R.id_2.navi_sdk_lbs_dialog_ok) {
                this.exitDialog.dismiss();
                if (this.needCalculateRoute) {
                    calculateRoute();
                    return;
                }
            } else if (view.getId() == R.id_2.navi_sdk_lbs_dialog_cancle) {
                this.exitDialog.dismiss();
                // Exit closes the whole screen through the activity.
                this.a.closeScr();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onEndEmulatorNavi() {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onArriveDestination(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onGetNavigationText(String str) {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onGetNavigationText(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        try {
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onLocationChange(aMapNaviLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {
        // Shows the loading indicator that the route success and failure callbacks hide again; the
        // yaw case below does the same.
        cn_2.s(this.a, "loadingFragment");
    }

    @Override
    public final void onReCalculateRouteForYaw() {
        cn_2.s(this.a, "loadingFragment");
    }

    @Override
    public final void onStartNavi(int i) {
        try {
            // Reset so a new session is not reported as arrived until onArriveDestination runs
            // again.
            this.arrived = false;
            INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
            if (callback != null) {
                callback.onStartNavi(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void calculateRoute() {
        NaviPoi from = this.a.getSearchResult().e();
        NaviPoi to = this.a.getSearchResult().m();
        List<NaviPoi> wayPoints = this.a.getSearchResult().p();
        // The strategy from hn.a applies only to driving; walking and riding use
        // TravelStrategy.SINGLE and ignore the waypoints.
        int strategy = hn.a(this.a);
        bm.d("composite", "action:calculate");
        cn_2.s(this.a, "loadingFragment");
        // Engine 0 drives, 1 walks and 2 rides; any other value shows the loading indicator
        // without starting a calculation.
        int i = this.engineType;
        if (i == 0) {
            this.b.calculateDriveRoute(from, to, wayPoints, strategy);
        } else if (i == 1) {
            this.b.calculateWalkRoute(from, to, TravelStrategy.SINGLE);
        } else if (i == 2) {
            this.b.calculateRideRoute(from, to, TravelStrategy.SINGLE);
        }
    }

    public LbsNaviPage(AmapRouteActivity amapRouteActivity) {
        super(amapRouteActivity);
    }
}
