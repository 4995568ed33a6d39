package unnamed;

import com.pritario.talmenex.model.TitleItemBean;

/**
 * A list adapter whose items are grouped by their sort title (a letter, a series name, ...).
 * SectionHeaderDecoration and StickyHeaderDecoration draw a header above the first item of each
 * group. Positions here are data indexes, not adapter positions.
 */
public abstract class BaseRecyclerAdapter4<T extends TitleItemBean, VH extends BaseViewHolder> extends BaseRecyclerAdapter2<T, VH> {

    public String getSectionTitle(int position) {
        return items.get(position).getSortTitle();
    }

    /**
     * The index of the first item after position whose title differs, or -1 when position is in
     * the last group. For titles A, A, B the answer for 0 is 2.
     */
    public int getNextSectionPosition(int position) {
        String title = getSectionTitle(position);
        for (int i = position + 1; i < items.size(); i++) {
            if (!getSectionTitle(i).equals(title)) {
                return i;
            }
        }
        return -1;
    }
}
