package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.result.CarListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 购车计算: the cost of buying one variant. The backend has no calculation endpoint, so the figures
 * are worked out here: the purchase tax is 10% of the price without VAT (price / 1.13), and no
 * vessel tax, discount or trade-in is known, so those stay 0. The variants to pick from come from
 * /api/good/cars.
 */
public class CarCalculationViewModel extends BaseViewModel {

    public List<CarDetailBean> carList;
    public float price;
    public int purchaseTax;
    public int vehicleVessel;
    public int discountTotal;
    public int memberDiscount;

    public CarCalculationViewModel(Application application) {
        super(application);
    }

    public List<CarDetailBean> getCarList() {
        return carList;
    }

    /**
     * Loads the variants of car's series, then works out car's figures.
     */
    public MutableLiveData<ApiResult> requestCalculation(CarDetailBean car) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", car.getGoodId());
        ApiService.ApiServiceFactory.create().getCars(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CarListResult>() {
                    @Override
                    public void onSuccess(CarListResult result) {
                        carList = result.getData();
                        calculate(car);
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        liveData.setValue(new ApiResult(message));
                    }
                });
        return liveData;
    }

    /**
     * Works out the figures of another variant; the result is always a success.
     */
    public MutableLiveData<ApiResult> calculateCar(CarDetailBean car, Object options) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        calculate(car);
        liveData.setValue(new ApiResult(true));
        return liveData;
    }

    public final void calculate(CarDetailBean car) {
        price = Float.parseFloat(car.getGoodPrice());
        purchaseTax = Math.round(price / 1.13f * 0.1f);
        vehicleVessel = 0;
        discountTotal = 0;
        memberDiscount = 0;
    }

    public int getMemberDiscount() {
        return memberDiscount;
    }

    public int getDiscountTotal() {
        return discountTotal;
    }

    /**
     * Taxes and fees paid on top of the price.
     */
    public int getExtraCost() {
        return purchaseTax + vehicleVessel;
    }

    /**
     * The extra cost less the discounts that are checked when the figures are first shown.
     */
    public int getDefaultExtraCost() {
        return getExtraCost() - discountTotal - memberDiscount;
    }

    public String getVehicleVesselText() {
        return CommonUtils.formatThousands(vehicleVessel);
    }

    public String getPurchaseTaxText() {
        return CommonUtils.formatThousands(purchaseTax);
    }

    public String getCalculatedPriceText() {
        return CommonUtils.formatThousands(price + getExtraCost());
    }

    public String getDiscountsPriceText() {
        return CommonUtils.formatThousands(discountTotal);
    }

    public String getUsedCarPriceText() {
        return "0";
    }

    public String getPriceTypeText() {
        return "指导价";
    }

    public String getFavorablePriceText() {
        return CommonUtils.formatThousands(discountTotal + memberDiscount);
    }

    public String getActivityPickUpPriceText() {
        return "0";
    }
}
