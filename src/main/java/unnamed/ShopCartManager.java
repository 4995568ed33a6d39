/*
 * Process-wide shopping cart for focus pictures that keeps a local list of cart items alongside a
 * map from product id to item, and sends add, delete, fetch, checkout and download-URL requests to
 * the server. Each request method returns a MutableLiveData at once and fills it later on the main
 * thread, either with the server result or with a result built from a failure message. Server
 * calls change the local list and map only on success, and setItems rebuilds the map whenever the
 * list is replaced.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Build;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.model.result.ShopCartResult;
import com.pritario.talmenex.model.result.WxPayOrderResult;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShopCartManager {

    /**
     * Both fields hold the same items, with the map keyed by cartable id for lookups, so any
     * change to one must be mirrored in the other.
     */
    public List<ShopCartBean> cartList;
    public Map<Integer, ShopCartBean> cartMap;

    public ShopCartManager() {
        cartList = new ArrayList<>();
        cartMap = new ArrayMap<>();
    }

    public static ShopCartManager instance;

    /**
     * Lazily creates the single shared instance under a class lock, checking again inside the lock
     * so a thread that waited for the lock does not create a second instance.
     */
    public static ShopCartManager getInstance() {
        if (instance == null) {
            synchronized (ShopCartManager.class) {
                if (instance == null) {
                    instance = new ShopCartManager();
                }
            }
        }
        return instance;
    }

    //本地添加到购物车
    public boolean addToCart(FocusMediaBean bean) {

        // Local only: there is no server call and no duplicate check, so adding an id twice puts
        // two entries in the list while the map keeps the later one; the method always returns
        // true.
        ShopCartBean cartBean = new ShopCartBean();

        cartBean.setCartable(bean);

        cartBean.setCartable_id(bean.getId());

        cartList.add(cartBean);

        cartMap.put(bean.getId(), cartBean);

        return true;

    }

    //添加到购物车
    public MutableLiveData<ApiResult> addFocusToCart(FocusMediaBean bean) {

        // The returned LiveData starts empty and receives its value when the request succeeds or
        // fails.
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        Map<String, Object> map = new HashMap<>();

        map.put("product_type", "focus_picture");

        // For a picture with id 12, the body holds product_type focus_picture and product_id 12.
        map.put("product_id", bean.getId());

        ApiService.ApiServiceFactory.create()

                .addShopCart(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResult apiResult) {

                        // The item is mirrored into the local cart only on the success code, so
                        // the list stays in line with the server.
                        if (apiResult.getCode() == ApiResult.CODE_SUCCESS) {

                            apiResult.setSuccess(true);

                            ShopCartManager.this.addToCart(bean);

                            liveData.setValue(apiResult);

                            return;
                        }

                        // Code 2021 gets its own message; any other code falls through to the
                        // generic failure message.
                        if (apiResult.getCode() == 2021) {

                            liveData.setValue(new ApiResult("已购买过此焦片"));

                            return;
                        }

                        liveData.setValue(new ApiResult("添加购物车失败"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors leave the local cart untouched.
                        liveData.setValue(new ApiResult("添加购物车失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return liveData;
    }

    /**
     * Clears only the local copy; the server cart is not changed.
     */
    public void clearCart() {
        cartList.clear();
        cartMap.clear();
    }


    /**
     * Copies the selected items into a new list and checks them out; the cart itself is not
     * modified.
     */
    public MutableLiveData<WxPayOrderResult> checkoutSelected() {

        List<ShopCartBean> cartList = new ArrayList<>();

        for (ShopCartBean bean : this.cartList) {

            if (bean.isSelect()) {
                cartList.add(bean);
            }
        }

        return checkout(cartList);
    }


    /**
     * Builds a one-item list outside the cart; the item must be marked selected because
     * toMediaIdArray drops unselected entries.
     */
    public MutableLiveData<WxPayOrderResult> buyNow(FocusMediaBean mediaBean) {

        List<ShopCartBean> cartList = new ArrayList<>();

        ShopCartBean bean = new ShopCartBean();

        bean.setCartable_id(mediaBean.getId());

        bean.setCartable(mediaBean);

        bean.setSelect(true);

        cartList.add(bean);

        return checkout(cartList);

    }

    //提交下单
    public MutableLiveData<WxPayOrderResult> checkout(List<ShopCartBean> cartList) {

        MutableLiveData<WxPayOrderResult> liveData = new MutableLiveData<>();

        JSONArray media_ids = toMediaIdArray(cartList);

        // With nothing selected, the LiveData is filled at once with an error result and no
        // request is made.
        if (media_ids.length() == 0) {

            liveData.setValue(new WxPayOrderResult("请选择照片"));

            return liveData;

        }

        HashMap<String, Object> map = new HashMap<>();

        // For selected ids 5 and 9, the body holds media_ids [5,9] and pay_method wechat.
        map.put("media_ids", media_ids);

        map.put("pay_method", "wechat");

        ApiService.ApiServiceFactory.create()

                .focusBuy(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WxPayOrderResult result) {

                        // The ordered items are attached to the result so the observer knows which
                        // pictures the order covered.
                        result.setImageList(cartList);

                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // This default message stays for non-HTTP errors other than timeouts, and
                        // for HTTP codes not listed below, such as 401.
                        String error = "网络连接异常";

                        if (e instanceof HttpException) {

                            HttpException httpException = (HttpException) e;

                            switch (httpException.code()) {

                                case 404:
                                    error = "服务器无法找到被请求的页面!";
                                    break;
                                // For 422 the error body is parsed as an ApiResult and its message
                                // is used; if reading or parsing fails, including a null result
                                // from an empty body, the default message stays.
                                case 422:

                                    try {

                                        Response response = httpException.response();
                                        ResponseBody errorBody = response.errorBody();//get error body

                                        if (errorBody != null) {
                                            String json = errorBody.string();
                                            error = new Gson().fromJson(json, ApiResult.class).getMessage();
                                        }

                                    } catch (IOException | RuntimeException e1) {
                                        e1.printStackTrace();
                                    }

                                    break;
                                case 500:
                                    error = "请求未完成,请稍后重试!";
                                    break;

                            }

                        } else if (e instanceof SocketTimeoutException) {
                            error = "网络连接超时,请稍后在试!";

                        }

                        liveData.setValue(new WxPayOrderResult(error));

                    }

                    @Override
                    public void onComplete() {

                    }

                });

        return liveData;

    }

    //装入订单中所有的图片id
    public final JSONArray toMediaIdArray(List<ShopCartBean> cartList) {

        // Collects the ids of selected items only: items with ids 3, 7 and 8, where 7 is
        // unselected, give [3,8].
        JSONArray array = new JSONArray();

        for (ShopCartBean bean : cartList) {
            if (bean.getSelect()) {
                array.put(bean.getCartable_id());
            }
        }

        return array;
    }

    /**
     * Returns the live list itself, not a copy, so changes made by the caller affect the cart.
     */
    public List<ShopCartBean> getCartItems() {
        return cartList;
    }


    /**
     * An empty cart gives an empty string; a cart of three items gives "3".
     */
    public String getCountText() {
        return isEmpty() ? "" : String.valueOf(cartList.size());
    }


    public void rebuildMap() {

        // On API 24 and up the map is replaced by a new one from Collectors.toMap, which throws
        // IllegalStateException on a repeated cartable id; the older branch refills the existing
        // map and the last duplicate wins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            cartMap = cartList.stream().collect(Collectors.toMap(ShopCartBean::getCartable_id, e -> e));

        } else {

            cartMap.clear();

            for (ShopCartBean bean : cartList) {
                cartMap.put(bean.getCartable_id(), bean);
            }

        }
    }

    /**
     * Answers from the map, so the result is correct only while the map matches the list.
     */
    public boolean containsMedia(int id) {
        return cartMap.containsKey(id);
    }

    //获取焦片下载的url
    public MutableLiveData<FocusUrlResult> getDownloadUrl(int mediaId) {

        // Requests the URL of the picture without a watermark.
        return requestDownloadUrl(mediaId, false);

    }


    public MutableLiveData<FocusUrlResult> requestDownloadUrl(int mediaId, boolean is_watermark) {

        MutableLiveData<FocusUrlResult> liveData = new MutableLiveData<>();

        HashMap<String, Object> params = new HashMap<>();

        params.put("media_id", mediaId);

        // The flag is sent as 1 or 0, not as a boolean.
        params.put("is_watermark", is_watermark ? 1 : 0);

        ApiService.ApiServiceFactory.create().getFocusUrl(UserManager.getInstance().getToken(),
                RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FocusUrlResult>() {

                    @Override
                    public void onError(String message) {
                        // Whatever the failure, the observer gets a fixed download-failed message.
                        liveData.setValue(new FocusUrlResult("下载失败"));
                    }

                    @Override
                    public void onSuccess(FocusUrlResult result) {
                        liveData.setValue(result);
                    }
                });

        return liveData;

    }

    /**
     * Refreshes silently, without posting the change event.
     */
    public void refreshCart() {
        fetchCart(false);
    }


    //获取购物车列表
    public void fetchCart(boolean postEvent) {

        // Local state changes only on success; a failure leaves the current cart as it is.
        ApiService.ApiServiceFactory.create()
                .getShopCart(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ShopCartResult>() {
                    @Override
                    public void onError(String message) {

                        // When requested, the same event is posted on failure as on success, so
                        // listeners learn that the fetch ended either way.
                        if (postEvent)
                            EventBus.getDefault().post(new EventMessage(67, true));

                    }

                    @Override
                    public void onSuccess(ShopCartResult data) {

                        // A null or empty server list resets the cart to a fresh empty list and a
                        // HashMap, so no stale items remain.
                        if (data.getData() != null && data.getData().size() > 0) {

                            setItems(data.getData());

                        } else {
                            cartList = new ArrayList<>();
                            cartMap = new HashMap<>();
                        }

                        if (postEvent) {

                            EventBus.getDefault().post(new EventMessage(67, true));

                        }
                    }

                });
    }


    public MutableLiveData<ApiResult> deleteSelected() {
        // Gathers the selected cartable ids and passes them to deleteByIds.
        JSONArray array = new JSONArray();

        for (ShopCartBean bean : cartList) {
            if (bean.isSelect()) {
                array.put(bean.getCartable_id());
            }
        }

        return deleteByIds(array);
    }


    public MutableLiveData<ApiResult> deleteByIds(JSONArray array) {

        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        // With no ids, an error result is given at once and no request is made.
        if (array.length() == 0) {

            liveData.setValue(new ApiResult("请选择要删除焦片"));

            return liveData;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("product_type", "focus_picture");

        map.put("product_ids", array);

        ApiService.ApiServiceFactory.create()

                .delShopCart(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {

                    @Override
                    public void onError(String message) {
                        liveData.setValue(new ApiResult("删除失败"));
                    }

                    @Override
                    public void onSuccess(ApiResult data) {

                        // For each deleted id, only the first matching list entry is removed, and
                        // the loop breaks as soon as it is removed; for ids [4,7] the entry with
                        // id 4 goes, then the one with id 7, and both ids leave the map.
                        for (int i = 0; i < array.length(); i++) {

                            int id = array.optInt(i);

                            for (int j = 0; j < cartList.size(); j++) {

                                if (cartList.get(j).getCartable_id() == id) {

                                    cartList.remove(j);

                                    break;
                                }
                            }

                            cartMap.remove(id);
                        }

                        liveData.setValue(data);

                    }

                });


        return liveData;

    }

    //设置初始值
    public void setItems(List<ShopCartBean> cartList) {
        // The given list is kept as is, not copied, and the map is rebuilt from it so lookups
        // match.
        this.cartList = cartList;
        rebuildMap();
    }

    public boolean isEmpty() {
        return cartList.size() == 0;
    }


}
