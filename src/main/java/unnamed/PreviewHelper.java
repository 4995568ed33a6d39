package unnamed;

import android.os.Parcel;

import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.MineAlbumModel;
import com.pritario.talmenex.model.ShopCartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns cart or order entries into large-image items.
 */
public class PreviewHelper {

    /**
     * One item per entry, in order: its cart media, or its order media for an order's details.
     */
    public static ArrayList<LargeImageModel> toPreviewItems(List<ShopCartBean> carts) {
        ArrayList<LargeImageModel> items = new ArrayList<>();
        for (ShopCartBean cart : carts) {
            FocusMediaBean media = cart.getCartable() != null ? cart.getCartable() : cart.getOrderable();
            // MineAlbumModel is filled the way it is read back from a parcel: id, time, media.
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(cart.getId());
            parcel.writeLong(cart.getTime());
            parcel.writeParcelable(media, 0);
            parcel.setDataPosition(0);
            items.add(MineAlbumModel.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
        return items;
    }
}
