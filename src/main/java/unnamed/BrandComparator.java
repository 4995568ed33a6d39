package unnamed;

import com.pritario.talmenex.model.TitleItemBean;

import java.util.Comparator;

/**
 * Orders brands and cities by their sort title (the initial letter), so A comes before B. Items with
 * the same letter keep their order, because Collections.sort is stable.
 */
public class BrandComparator implements Comparator<TitleItemBean> {

    @Override
    public int compare(TitleItemBean first, TitleItemBean second) {
        return first.getSortTitle().compareTo(second.getSortTitle());
    }
}
