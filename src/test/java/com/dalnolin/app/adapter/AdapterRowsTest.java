/*
 * Drives each list adapter by hand, without a RecyclerView. For growing lists it checks the row
 * count, the view type of every row and the title bound into each content row. check grows one
 * shared list in place, so each larger size keeps the earlier items and appends new ones after
 * them.
 */
package com.dalnolin.app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.model.CourseVideos;
import com.dalnolin.app.model.Post;
import com.dalnolin.app.model.Product;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** The rows of the five list adapters: every item once and in order, ad rows at 4, 8, 12, ... */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    @Test
    public void everyItemHasOneRowInOrder() {
        // A bare AppCompatActivity is enough, since the adapters only need an Activity to inflate
        // their rows here.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        check(activity, Book.class, BookAdapter::new, "title", R.id.tvBookTitle);
        check(activity, Post.class, PostAdapter::new, "title", R.id.tvPostTitle);
        check(activity, Product.class, ProductAdapter::new, "title", R.id.tvProductTitle);
        check(activity, Course.class, CourseAdapter::new, "title", R.id.tvCourseTitle);
        check(activity, CourseVideos.class, CourseVideosAdapter::new, "video_title", R.id.tvCourseVideoTitle);
    }

    // 1 item gives 1 row, 10 give 12 and 20 give 26: the items, and an ad row at 4, 8, 12, ...
    // A video row shows its title followed by " :".
    private static <T> void check(Activity activity, Class<T> type,
            BiFunction<Activity, List<T>, ? extends RecyclerView.Adapter<RecyclerView.ViewHolder>> make, String key, int titleId) {
        List<T> items = new ArrayList<>();
        // The adapter is built once over the list and reads it on each call, so items added later
        // show up in getItemCount with no notify call.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = make.apply(activity, items);
        List<String> expected = new ArrayList<>();
        for (int[] sizeAndRows : new int[][]{{1, 1}, {10, 12}, {20, 26}}) {
            while (items.size() < sizeAndRows[0]) {
                expected.add("t" + items.size());
                // Gson fills the item from JSON keyed by the given field name, so one builder
                // serves all five model classes; item i is titled "t" + i.
                items.add(new Gson().fromJson("{'" + key + "':'" + expected.get(items.size()) + "','created_at':'2023-01-02 10:00:00'}", type));
            }
            assertEquals(sizeAndRows[1], adapter.getItemCount());
            List<String> shown = new ArrayList<>();
            for (int row = 0; row < adapter.getItemCount(); row++) {
                int viewType = adapter.getItemViewType(row);
                // All five adapters are checked against BookAdapter's view-type numbers, content 0
                // and ad 1.
                assertEquals(row > 0 && row % 4 == 0 ? BookAdapter.VIEW_TYPE_AD : BookAdapter.VIEW_TYPE_CONTENT, viewType);
                if (viewType == BookAdapter.VIEW_TYPE_AD) continue;
                // createViewHolder and bindViewHolder are the adapter's public entry points; the
                // FrameLayout is only a parent for inflation.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), viewType);
                adapter.bindViewHolder(holder, row);
                shown.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString().replace(" :", ""));
            }
            // Equal lists mean the position mapping skips each ad row, with no item shown twice or
            // left out.
            assertEquals(expected, shown);
        }
    }
}
