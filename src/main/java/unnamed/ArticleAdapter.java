package unnamed;

import android.text.TextUtils;

import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.ReleasedArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Video (news type 2) detail list under the player: the title, the author row and the text, then
 * the comment rows.
 */
public class ArticleAdapter extends TextPostAdapter {

    public void setInformation(InformationBean information) {
        List<ReleasedArticleBean> blocks = new ArrayList<>();
        if (!TextUtils.isEmpty(information.getContent())) {
            ReleasedArticleBean text = new ReleasedArticleBean(4098);
            text.setText(information.getContent());
            blocks.add(text);
        }
        setData(information, blocks);
    }
}
