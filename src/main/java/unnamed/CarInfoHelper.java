package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;

import java.text.MessageFormat;
import java.util.List;

/**
 * Fills a car card header from the InformationBean passed to setInformation, and decides whether
 * that information may be commented on. setInformation must run before bindCarInfo, because
 * bindCarInfo reads the stored information to get the car. It then sets the name, the price or
 * hint text, the logo, and a click that opens the car detail screen.
 */
public class CarInfoHelper {

    public BaseActivity activity;

    /**
     * Computed only in setInformation, so it stays false until that method is called.
     */
    public boolean commentable;

    public InformationBean information;

    public CarInfoHelper(BaseActivity activity) {
        this.activity = activity;
    }


    public void onUsersLoaded(List<UserBean> users) {

    }

    private void openCarDetail(CarListBean carInfo, View v) {
        CarDetailActivity.start(activity, carInfo);
    }

    public void bindCarInfo(LayoutInformationCarBinding headerCarCardBinding) {
        CarListBean carListBean = information.getCarInfo();
        if (carListBean == null) {
            headerCarCardBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        headerCarCardBinding.headerView.setVisibility(View.VISIBLE);
        headerCarCardBinding.contentView.setVisibility(View.VISIBLE);
        headerCarCardBinding.cardLayout.setVisibility(View.VISIBLE);

        // The brand and goods names are trimmed and joined by one space; for example, " Foo " and
        // "Bar" give "Foo Bar".
        headerCarCardBinding.nameText.setText(MessageFormat.format("{0} {1}", carListBean.getBrandName().trim(), carListBean.getGoodName().trim()));

        // 销售状态 2：即将上市
        if (carListBean.getMaxPrice().equals("0") && carListBean.getMinPrice().equals("0")
          && carListBean.getSaleStatus() != 2) {
            // Prices are compared as strings, so only an exact "0" for both counts as no price. In
            // that case the price line is hidden and a fixed hint is shown.
            headerCarCardBinding.priceHintText.setText("\u6682\u65e0\u62a5\u4ef7");
            headerCarCardBinding.priceText.setVisibility(View.GONE);
        } else {
            if (carListBean.getSaleStatus() == 2) {
                headerCarCardBinding.priceHintText.setText("\u5373\u5c06\u4e0a\u5e02");
                headerCarCardBinding.priceText.setVisibility(View.GONE);
            } else {
                headerCarCardBinding.priceText.setVisibility(View.VISIBLE);
                // Equal bounds show one formatted price. Otherwise both bounds are formatted and
                // joined with " - "; for example, min "5000" and max "8000" show both values
                // around the dash.
                if (carListBean.getMinPrice().equals(carListBean.getMaxPrice())) {
                    headerCarCardBinding.priceText.setText(CommonUtils.formatThousandsString(carListBean.getMaxPrice()));
                } else {
                    headerCarCardBinding.priceText.
                      setText(MessageFormat.format("{0} - {1}", CommonUtils.formatThousandsString(carListBean.getMinPrice()),
                        CommonUtils.formatThousandsString(carListBean.getMaxPrice())));
                }
            }
            // The bold face and price colour are applied in every case except the no-price case,
            // including status 2, where the price line is hidden.
            headerCarCardBinding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            headerCarCardBinding.priceText.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
        }
        GlideManager.getInstance().loadThumbSuffixImage(carListBean.getGoodLogo(), headerCarCardBinding.logoImage);
        headerCarCardBinding.cardLayout.setOnClickListener(v -> openCarDetail(carListBean, v));
    }

    public boolean isCommentable() {
        return commentable;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
        // True when a logged-in user's id string equals the information's user id in decimal, for
        // example "42" and 42. It is also true when the author's isPriPlVisible() returns true,
        // whether or not anyone is logged in.
        commentable = (!UserManager.getInstance().isTokenEmpty() &&
          UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()))) ||
          information.getAuthor().isPriPlVisible();
    }
}
