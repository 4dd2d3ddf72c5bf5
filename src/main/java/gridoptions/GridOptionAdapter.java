/*
 * Shows each option of a list as a padded text row in the given RecyclerView, and installs its own
 * adapter when it is constructed. A tap marks that option selected, which rebinds every row so
 * that only the matching one gets a translucent dark background, and then tells each registered
 * listener. selectedOption is shared between row binding and setSelectedOption. initOptions only
 * stores the controller.
 */
package gridoptions;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import grid.GridOptionsController;

/** Lists options (grids, clock faces) in a RecyclerView, marks the selected one and tells its listeners the one tapped. */
public class GridOptionAdapter<T> {
    /** Told of the option tapped. */
    public interface Listener<T> {
        void onOptionSelected(T option);
    }

    public final RecyclerView container;
    public final List options;
    public final Set<Listener<T>> listeners = new HashSet<>();
    public GridOptionsController manager;
    public T selectedOption;

    public GridOptionAdapter(RecyclerView container, List options, boolean useGrid, int checkmarkStyle) {
        this.container = container;
        this.options = options;
        container.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(48, 40, 48, 40);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T option = (T) options.get(position);
                ((TextView) holder.itemView).setText(option.toString());
                // Rows are matched by reference, not equals, so an equal but distinct object
                // passed to setSelectedOption highlights no row. 0x33000000 is black at alpha
                // 0x33, and 0 clears the background that a recycled row may still carry.
                holder.itemView.setBackgroundColor(option == selectedOption ? 0x33000000 : 0);
                holder.itemView.setOnClickListener(v -> {
                    // The selection is set before listeners run, so a listener that reads
                    // selectedOption sees the tapped option. Listeners come from a HashSet, so
                    // their order is not fixed and a listener added twice is called once.
                    setSelectedOption(option);
                    for (Listener<T> listener : listeners) {
                        listener.onOptionSelected(option);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return options.size();
            }
        });
    }

    public void initOptions(GridOptionsController manager) {
        this.manager = manager;
    }

    public void setSelectedOption(T option) {
        selectedOption = option;
        // notifyDataSetChanged rebinds every row, so both the old and the new selection repaint;
        // it relies on the constructor's adapter still being set on container.
        container.getAdapter().notifyDataSetChanged();
    }
}
