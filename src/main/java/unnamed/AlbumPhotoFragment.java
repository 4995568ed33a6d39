/*
 * Shows one album's media as a four-column picking grid. In onAttach the host activity supplies
 * the selection manager and any listeners it implements. newInstance packs the album, pick type
 * and mode into the arguments. onActivityCreated reads them to configure the adapter, turns on
 * drag selection when mode is at least 500, and starts AlbumMediaLoader, whose cursor callbacks
 * feed the adapter. mediaLoader must be created in initView before onActivityCreated attaches it
 * and onDestroyView detaches it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritario.talmenex.gallery.model.Album;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;

import java.util.Objects;

public class AlbumPhotoFragment extends BaseFragment<AlbumPhotoViewModel, RecyclerBinding>
    implements AlbumMediaLoader.AlbumLoadCallback, GalleryAdapter.PictureClickListener {

  /**
   * Host activity, cast in onAttach; its SelectionManager becomes the view model's selection
   * state.
   */
  private SelectionProvider selectionProvider;
  private Album album;
  /**
   * Optional host listeners; they stay null when the host doesn't implement them.
   */
  private GalleryAdapter.PictureClickListener pictureListener;
  private GalleryAdapter.UpdateListener updateListener;
  private AlbumMediaLoader mediaLoader;

  // fragment layout resource
  @Override public int getLayoutId() {
    return 2131493021;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof SelectionProvider) {
      selectionProvider = (SelectionProvider) context;
    } else {
      // Fails at attach time because onActivityCreated needs the provider's selection manager.
      throw new IllegalStateException("Context must implement SelectionProvider.");
    }

    if (context instanceof GalleryAdapter.UpdateListener) {
      updateListener = (GalleryAdapter.UpdateListener) context;
    }

    if (context instanceof GalleryAdapter.PictureClickListener) {
      pictureListener = (GalleryAdapter.PictureClickListener) context;
    }
  }

  /**
   * Keys must match what onActivityCreated reads: the album under "bean", pickType under "type"
   * and mode under "max_length".
   */
  public static AlbumPhotoFragment newInstance(Album album, int pickType, int mode) {
    AlbumPhotoFragment fragment = new AlbumPhotoFragment();
    Bundle args = new Bundle();
    args.putParcelable("bean", album);
    args.putInt("type", pickType);
    args.putInt("max_length", mode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the loader attached in onActivityCreated.
    mediaLoader.detach();
  }

  @Override public void onEmpty() {
    // With no media, a null cursor clears the grid.
    viewModel.getAdapter().swapCursor(null);
  }

  @Override public void onCursorLoaded(Cursor cursor) {
    viewModel.getAdapter().swapCursor(cursor);
  }

  @Override public void initView() {
    // Must have run before onActivityCreated attaches this loader and before onDestroyView
    // detaches it.
    mediaLoader = new AlbumMediaLoader();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Bundle args = getArguments();
    // Without arguments the grid is left unconfigured and nothing loads.
    if (args == null) return;

    int mode = args.getInt("max_length");
    int pickType = args.getInt("type");

    album = args.getParcelable("bean");

    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    binding.recyclerView.addItemDecoration(
        new GridSpacingItemDecoration(4, DensityUtil.dp2px(2.0F), false));
    binding.recyclerView.setHasFixedSize(true);
    viewModel.setSelectionManager(selectionProvider.getSelectedItems());
    viewModel.getAdapter().setOnSelectUpdateListener(
        ((NewGalleryActivity) Objects.requireNonNull(getActivity())).selectUpdateListener);
    viewModel.getAdapter().setMode(mode);
    viewModel.getAdapter().setPickType(pickType);
    viewModel.getAdapter().setUpdateListener(updateListener);
    viewModel.getAdapter().setOnPictureClickListener(this);
    viewModel.getAdapter().setRecyclerView(this.binding.recyclerView);
    this.binding.recyclerView.setAdapter(viewModel.getAdapter());
    // Drag selection is enabled only for mode 500 and above: mode 500 adds the touch listener and
    // makes a long press start a drag, while mode 9 gets taps only.
    if (mode >= 500) {
      DragSelectTouchListener dragSelectListener = new DragSelectTouchListener();
      dragSelectListener.setCallback(viewModel.getDragSelectCallback());
      touchListener = dragSelectListener;
      this.binding.recyclerView.addOnItemTouchListener(dragSelectListener);
      viewModel.getAdapter().setOnLongClickListener(position -> onItemLongClick(position));
    }
    SettingsManager settingsManager = SettingsManager.getInstance();
    mediaLoader.attach(Objects.requireNonNull(getActivity()), this);
    // Results arrive through onCursorLoaded or onEmpty.
    mediaLoader.loadAlbumWithCapture(album, settingsManager.capture);
    viewModel.getAdapter().setOnSinglePictureListener(item -> onPictureSelected(pickType, item));
  }

  private void onPictureSelected(int pickType, Item item) {
    // Pick type 16 opens a preview of the item's uri; any other type selects the item in the host.
    if (pickType == 16) {
      ((NewGalleryActivity) getActivity()).openPreview(item.uri);
    } else {
      ((NewGalleryActivity) getActivity()).selectItem(item);
    }
  }

  @Override public void onPictureClick(int position, Album album, Item item) {
    // Forwards this fragment's album instead of the album argument, and does nothing when the host
    // has no listener.
    if (pictureListener != null) pictureListener.onPictureClick(position, this.album, item);
  }

  public void refresh() {
    // Both refresh methods rebind every cell.
    viewModel.getAdapter().notifyDataSetChanged();
  }

  public void refreshAdapter() {
    viewModel.getAdapter().notifyDataSetChanged();
  }

  public interface SelectionProvider {
    SelectionManager getSelectedItems();
  }

  private boolean onItemLongClick(int position) {
    // touchListener is set only when mode >= 500, the same case that registers this long-click
    // handler.
    touchListener.startDragSelection(position);
    return false;
  }

  private DragSelectTouchListener touchListener;
}
