/*
 * Wraps a TipSearchEngine built from a context and options. If construction throws, the trace is
 * printed and searcher stays null, after which requestTips and destroy do nothing and the listener
 * is never called.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.search.Tip;

import java.util.List;

/**
 * 提示词语的搜索封装
 */
public final class TipSearcher {


    public interface TipsListener{
        void onTipsResult(List<Tip> tips, int errorCode);
    }

    public TipSearchEngine searcher = null;

    public TipSearcher(Context context, TipSearchOptions options){
        try {
            searcher = new TipSearchEngine(context, options);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void destroy(){
        if (null != searcher){
            searcher.destroy();
        }
    }

    public final void requestTips(TipsListener listener){
        if (null != searcher){
            searcher.requestTips(listener);
        }
    }
}
