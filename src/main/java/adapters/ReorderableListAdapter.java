package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter for reorderable rows with an optional header row before the items and an optional
 * footer row after them; positions count the header, so item i of itemList is at position i + 1
 * when there is a header.
 */
public abstract class ReorderableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public final boolean hasHeader;
    public final boolean hasFooter;
    /**
     * The rows between header and footer; set by the subclass right after construction.
     */
    public List itemList;

    public ReorderableListAdapter(boolean hasHeader, boolean hasFooter) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, RecyclerView parent);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, RecyclerView parent);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, RecyclerView parent);

    public final Object getItem(int position) {
        // Only item positions are valid: with a header, position 3 reads itemList index 2, and the
        // header position would give -1.
        return itemList.get(hasHeader ? position - 1 : position);
    }

    @Override
    public final int getItemCount() {
        // Example: 4 items with a header and a footer give 6 rows, the header at 0 and the footer
        // at 5.
        return itemList.size() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        // This is checked after the header, so with no items and both rows present, the header is
        // 0 and the footer is 1.
        if (hasFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cast holds because RecyclerView passes itself as the parent.
        RecyclerView recyclerView = (RecyclerView) parent;
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(inflater, recyclerView);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(inflater, recyclerView);
            default:
                return onCreateItemViewHolder(inflater, recyclerView);
        }
    }
}
