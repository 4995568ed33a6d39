/*
 * Keeps car brand data and recommended cars in one lazily created, process-wide instance, and
 * fills it from the network in two chained requests. When started through loadData, the
 * recommended request runs first, and its callback asks for the brand list whether it succeeded or
 * failed. A brand success sorts the list, rebuilds the letter index and posts EventMessage(1) on
 * EventBus. A brand failure posts EventMessage(17). The public fields are written from io threads
 * and read through the getters.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import com.pritario.talmenex.model.BrandBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.result.BrandResult;
import com.pritario.talmenex.model.result.RecommedCarResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarBrandRepository {
    // 单例
    public static volatile CarBrandRepository instance;

    // 原始品牌列表 (用于索引)
    public List<BrandBean> allBrands;

    public List<BrandBean> sortedBrands;

    public List<BrandBean> hotBrands;

    // 推荐品牌
    public List<BrandBean> recommendedBrands;

    // 字母索引
    public List<String> indexLetters;

    public List<String> letterList;

    // 推荐车型列表
    public List<CarListBean> recommendedCars;

    // 加载状态
    public boolean brandsLoaded = false;
    public boolean carsLoaded = false;

    public static CarBrandRepository getInstance() {
        // Double-checked locking: the volatile field lets a thread that skips the lock see a fully
        // built instance, and the second check inside the lock stops two threads that both saw
        // null from each creating one.
        if (instance == null) {
            synchronized (CarBrandRepository.class) {
                if (instance == null) {
                    instance = new CarBrandRepository();
                }
            }
        }
        return instance;
    }

    // Getters
    public List<BrandBean> getSortedBrands() {
        return sortedBrands;
    }

    public List<BrandBean> getHotBrands() {
        return hotBrands;
    }

    public List<BrandBean> getRecommendedBrands() {
        return recommendedBrands;
    }

    public List<CarListBean> getRecommendedCars() {
        return recommendedCars;
    }

    public List<BrandBean> getAllBrands() {
        return allBrands;
    }

    public List<String> getLetterList() {
        return letterList;
    }

    // 构建索引字母
    public final void buildLetterIndex() {
        indexLetters = new ArrayList<>();
        // A fixed first entry "选" comes before the brand letters, so index 0 never holds a letter.
        indexLetters.add("选");
        // Letters keep the order of allBrands, which loadBrands has already sorted, e.g. alephs A,
        // A, B give ["选", "A", "B"]; allBrands must be non-null before this runs.
        for (int i = 0; i < allBrands.size(); i++) {
            if (indexLetters.contains(allBrands.get(i).getAleph()))
                continue;
            indexLetters.add(allBrands.get(i).getAleph());
        }
    }



    public List<String> getIndexLetters(){
        return indexLetters;
    }

    public boolean isBrandsLoaded() {
        return brandsLoaded;
    }

    public void loadData() {
        // The brands are asked for once the recommended lists are in (or failed), so listeners of
        // code 1 find both.
        loadRecommended();
    }

    public void loadBrands(int carCategory) {
        // 加载品牌数据
        brandsLoaded = false;

        // Both subscribeOn and observeOn use the io scheduler, so the callbacks below and the
        // events they post run off the main thread.
        ApiService.ApiServiceFactory.create().getBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<BrandResult>() {
                    @Override
                    public void onError(String error) {
                        // Set to true even on failure, so the flag means "request finished" rather
                        // than "brands present".
                        brandsLoaded = true;
                        EventBus.getDefault().post(new EventMessage(17));
                    }

                    @Override
                    public void onSuccess(BrandResult brandResult) {
                        List<BrandBean> brands = brandResult.getData();
                        // Sorted in place before being stored, because buildLetterIndex reads
                        // allBrands in this order.
                        Collections.sort(brands, new BrandComparator());
                        allBrands = brands;
                        buildLetterIndex();
                        // The flag is set before the event is posted, so a listener of code 1 that
                        // checks isBrandsLoaded already sees true.
                        brandsLoaded = true;
                        EventBus.getDefault().post(new EventMessage(1));
                    }
                });
    }

    public final void loadRecommended() {
        ApiService.ApiServiceFactory.create().getRecommedCar()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<RecommedCarResult>() {
                    @Override
                    public void onError(String error) {
                        // The flag marks the request as finished; the brand request follows with
                        // category -1 either way, so a failure here does not block the brands.
                        carsLoaded = true;
                        loadBrands(-1);
                    }

                    @Override
                    public void onSuccess(RecommedCarResult carResult) {
                        // Both lists come from the same response, so they are replaced together.
                        recommendedBrands = carResult.getData().getBrand_list();
                        recommendedCars = carResult.getData().getGood_list();
                        carsLoaded = true;
                        loadBrands(-1);
                    }
                });
    }
}
