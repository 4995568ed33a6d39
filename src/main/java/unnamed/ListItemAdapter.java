/*
 * An adapter over MediaEntry items that hands its static binder to the base class. The binder only
 * delegates to each holder's own bind and ignores the Void argument.
 */
package unnamed;

public class ListItemAdapter extends ListAdapterBase<MediaEntry.MediaEntryHolder,MediaEntry,Void> {
    public ListItemAdapter() {
        super(listener);
    }
    public static final ListAdapterBase.ItemBinder<MediaEntry.MediaEntryHolder, MediaEntry,Void> listener = new ListAdapterBase.ItemBinder<MediaEntry.MediaEntryHolder, MediaEntry, Void>() {
        @Override
        public void bind(MediaEntry.MediaEntryHolder holder, MediaEntry item, int position, Void aVoid) {
            holder.bind(item, position);
        }
    };
}
