package app.backup;

import androidx.leanback.widget.VerticalGridView;

// Pages a channel list by ten rows (the media keys of the remote), wrapping at either end.
public class GridScroller {

    private static final int PAGE = 10;

    public static void scrollNext(VerticalGridView grid) {
        int count = grid.getAdapter().getItemCount();
        if (count > 0) {
            grid.setSelectedPosition((grid.getSelectedPosition() + PAGE) % count);
        }
    }

    public static void scrollPrevious(VerticalGridView grid) {
        int count = grid.getAdapter().getItemCount();
        if (count > 0) {
            grid.setSelectedPosition(((grid.getSelectedPosition() - PAGE) % count + count) % count);
        }
    }
}
